/*
 * Holds one label as an int labelId and a labelName string. labelId reads as 0 and labelName as
 * null until set.
 */
package com.sx.tttyjs.bean;

public class CommentLabelBean {
    private int labelId;
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
