/*
 * Holds one course entry: int auId, cuId and coachId, the display strings and the isComment flag.
 * It implements Serializable, so it can travel whole in an Intent extra or Bundle. That works only
 * while every field stays serializable, as the ints and Strings here are; a field of another type
 * would make writing fail with NotSerializableException.
 */
package com.sx.tttyjs.bean;

import java.io.Serializable;

// JSON keys: auId, cuId, coachId, coverImg, courseName, nickName, courseType, shopName, roomName, startTime, endTime, isComment ("1" commented, "2" not)
public class CompleteItemCurriculumBean implements Serializable {
    private int auId;
    /**
     * cuId and coachId share names and int type with PrivateCoachCommentAfferent, so they can be
     * copied straight into a comment object.
     */
    private int cuId;
    private int coachId;
    private String coverImg;
    private String courseName;
    private String nickName;
    private String courseType;
    private String shopName;
    private String roomName;
    /**
     * startTime and endTime are strings, so any time arithmetic needs parsing first.
     */
    private String startTime;
    private String endTime;
    /**
     * Compare with equals against "1" or "2". An unset value is null and matches neither.
     */
    private String isComment;

    public int getAuId() {
        return auId;
    }

    public void setAuId(int auId) {
        this.auId = auId;
    }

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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }
}
