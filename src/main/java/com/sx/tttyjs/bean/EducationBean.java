/*
 * Carries a user's profile summary: a numeric id, an avatar string, a nickname, a float score and
 * a list of labels. Every accessor reads or writes its field directly, and getLabelName hands back
 * the stored list reference, so edits made through it change this object.
 */
package com.sx.tttyjs.bean;

import java.util.List;

public class EducationBean {
    /**
     * An int, so an absent id reads as 0 rather than null.
     */
    private int userId;
    private String header;
    private String nickName;
    /**
     * A float that defaults to 0.0, so an unrated user and an unset score look the same.
     */
    private float fraction;
    private List<String> labelName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public float getFraction() {
        return fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public List<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }
}
