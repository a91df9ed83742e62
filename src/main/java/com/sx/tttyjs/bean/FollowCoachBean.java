package com.sx.tttyjs.bean;

import java.util.List;

/**
 * Has the same shape as EducationBean, but the id is named coachId. It carries a coach's avatar,
 * nickname, float score and label list through direct accessors.
 */
public class FollowCoachBean {
    private int coachId;
    private String header;
    private String nickName;
    /**
     * Defaults to 0.0 when unset.
     */
    private float fraction;
    /**
     * Stays null until set, so callers must check it before they iterate over it.
     */
    private List<String> labelName;

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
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
