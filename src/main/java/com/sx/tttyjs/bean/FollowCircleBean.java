/*
 * Describes one followed forum: id, title, cover image string, description and a count. Each
 * accessor reads or writes its field directly, with no validation.
 */
package com.sx.tttyjs.bean;

public class FollowCircleBean {
    private int forumId;
    private String title;
    private String overImg;
    private String forumDescribe;
    /**
     * An int count that defaults to 0; nothing here keeps it from going negative.
     */
    private int num;

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOverImg() {
        return overImg;
    }

    public void setOverImg(String overImg) {
        this.overImg = overImg;
    }

    public String getForumDescribe() {
        return forumDescribe;
    }

    public void setForumDescribe(String forumDescribe) {
        this.forumDescribe = forumDescribe;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
