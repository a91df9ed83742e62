/*
 * Holds one circle entry: an int forumId and num, plus title, overImg, forumDescribe, address and
 * isFollow strings. It shares forumId, overImg, forumDescribe and num with BarMyBean, but holds
 * its heading as title where BarMyBean uses forumName.
 */
package com.sx.tttyjs.bean;

// JSON keys: forumId, title, overImg, forumDescribe, address, num, isFollow ("1" following, "2" not)
public class CircleBean {
    private int forumId;
    private String title;
    private String overImg;
    private String forumDescribe;
    private String address;
    private int num;
    /**
     * A String, so test it with equals against "1" or "2", not with ==. An unset value is null and
     * matches neither.
     */
    private String isFollow;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
