/*
 * Holds one message: title, body, time text and a read flag. All four are strings accessed
 * directly.
 */
package com.sx.tttyjs.bean;

// JSON keys: title, content, addTime, isRead ("1" read, "2" unread)
public class MessageCenterBean {
    private String title;
    private String content;
    private String addTime;
    /**
     * The read flag is text, so compare it with equals; when unset it is null and matches neither
     * code.
     */
    private String isRead;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
