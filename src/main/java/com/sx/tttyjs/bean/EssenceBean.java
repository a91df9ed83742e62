/*
 * Adds to the note fields of PostPublishBean a like flag, held as text, and the id of the forum
 * the note belongs to.
 */
package com.sx.tttyjs.bean;

// JSON keys: those of PostPublishBean, plus isFabulous ("1"/"2") and forumId
public class EssenceBean extends PostPublishBean {
    /**
     * Compare this with equals, because an absent value leaves it null, which matches neither
     * code.
     */
    private String isFabulous;
    private int forumId;

    public String getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(String isFabulous) {
        this.isFabulous = isFabulous;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }
}
