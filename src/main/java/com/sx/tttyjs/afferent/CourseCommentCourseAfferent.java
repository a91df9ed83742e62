/*
 * Holds a course comment: an int auId, text, an int fraction with no range check, and a list of
 * label ids.
 */
package com.sx.tttyjs.afferent;

import java.util.List;

public class CourseCommentCourseAfferent {
    private int auId;
    private String content;
    private int fraction;
    private List<Integer> labelArr;

    public int getAuId() {
        return auId;
    }

    public void setAuId(int auId) {
        this.auId = auId;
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

    /**
     * The list reference is kept as passed, so later changes the caller makes to it show through
     * getLabelArr.
     */
    public void setLabelArr(List<Integer> labelArr) {
        this.labelArr = labelArr;
    }
}
