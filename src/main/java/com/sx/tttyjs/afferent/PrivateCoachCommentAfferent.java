/*
 * Holds an int cuId and coachId, a content string, an int fraction and a list of Integer values in
 * labelArr, each behind a plain getter and setter.
 */
package com.sx.tttyjs.afferent;

import java.util.List;

public class PrivateCoachCommentAfferent {
    private int cuId;
    private int coachId;
    private String content;
    private int fraction;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through here. The field stays null until it is set.
     */
    private List<Integer> labelArr;

    public int getCuId() {
        return cuId;
    }

    public void setCuId(int cuId) {
        this.cuId = cuId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public List<Integer> getLabelArr() {
        return labelArr;
    }

    public void setLabelArr(List<Integer> labelArr) {
        this.labelArr = labelArr;
    }
}
