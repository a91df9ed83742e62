/*
 * Holds one forum note: id, title, body, image list, author avatar and nickname, time text, three
 * counters and the forum name. EssenceBean and PostThumBean both extend it, so renaming or
 * retyping a field here changes those subclasses too.
 */
package com.sx.tttyjs.bean;

import java.util.List;

// JSON keys: noteId, title, content, showImg[], header, nickName, addTime, seeNum, fabulousNum, commentNum, forumName
public class PostPublishBean {
    private int noteId;
    private String title;
    private String content;
    /**
     * The image list is null when unset, which differs from an empty list, and its reference is
     * shared with callers.
     */
    private List<String> showImg;
    private String header;
    private String nickName;
    private String addTime;
    /**
     * The view, like and comment counters are ints that default to 0; nothing here keeps them in
     * step with actual activity.
     */
    private int seeNum;
    private int fabulousNum;
    private int commentNum;
    /**
     * The forum is kept by name, not by id; EssenceBean adds forumId separately.
     */
    private String forumName;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }
}
