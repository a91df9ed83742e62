/*
 * Holds a help entry's int id, which defaults to 0, and its title text.
 */
package com.sx.tttyjs.bean;

// JSON keys: helpId, title
public class HelpBean {
    private int helpId;
    private String title;

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
