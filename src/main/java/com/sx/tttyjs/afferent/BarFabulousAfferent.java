/*
 * Carries an int note id and a type string through plain accessors; nothing is validated.
 */
package com.sx.tttyjs.afferent;

public class BarFabulousAfferent {
    private int noteId;
    private String type;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
