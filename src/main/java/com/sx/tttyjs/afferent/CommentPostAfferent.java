/*
 * Carries a note id and comment content, both strings, stored and returned unchanged.
 */
package com.sx.tttyjs.afferent;

public class CommentPostAfferent {
    private String noteId;
    private String content;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
