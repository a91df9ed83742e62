/*
 * Holds one forum entry: forumId and num as ints, and forumName, overImg and forumDescribe as
 * strings. Each field is named exactly as its listed key, so keep the two in step when renaming.
 */
package com.sx.tttyjs.bean;

// JSON keys: forumId, forumName, overImg, forumDescribe, num
public class BarMyBean {
    private int forumId;
    private String forumName;
    private String overImg;
    private String forumDescribe;
    /**
     * An int, so an unset count reads as 0.
     */
    private int num;

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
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
