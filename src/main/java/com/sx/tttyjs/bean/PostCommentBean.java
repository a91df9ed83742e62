/*
 * Pairs a note's summary with a comment on it in one row. The first four fields describe the note:
 * id, title, forum name and image list. The last four describe the comment: avatar, nickname, body
 * and time. Every accessor reads or writes its field directly.
 */
package com.sx.tttyjs.bean;

import java.util.List;

// JSON keys: noteId, title, forumName, showImg[] (the note); header, nickName, content, addTime (my comment)
public class PostCommentBean {
    /**
     * The note id defaults to 0, so a row built without it cannot be linked back to a note.
     */
    private int noteId;
    private String title;
    private String forumName;
    /**
     * The list reference is returned and stored as is; it is null when no images were set.
     */
    private List<String> showImg;
    /**
     * From here down the fields describe the comment, not the note author.
     */
    private String header;
    private String nickName;
    private String content;
    private String addTime;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public List<String> getShowImg() {
        return showImg;
    }

    public void setShowImg(List<String> showImg) {
        this.showImg = showImg;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
}
