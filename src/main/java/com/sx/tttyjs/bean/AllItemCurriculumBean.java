/*
 * Holds one course entry: a datePattern string; an int udId; nickName, coverImg, courseName,
 * courseType, shopName and roomName strings; startTime, endTime and termTime strings; and int
 * alreadyHour and buyHour counts. Every time is kept as text, so parsing and comparing times is
 * left to whoever reads this object.
 */
package com.sx.tttyjs.bean;

public class AllItemCurriculumBean {
    /**
     * A plain string. Nothing here applies it to startTime, endTime or termTime.
     */
    private String datePattern;
    /**
     * An int here but a String in PrivateCourseSignUpAfferent, so moving a value between the two
     * needs a conversion.
     */
    private int udId;
    private String nickName;
    private String coverImg;
    private String courseName;
    private String courseType;
    private String shopName;
    private String roomName;
    private String startTime;
    private String endTime;
    /**
     * alreadyHour and buyHour are plain ints. For example, alreadyHour 3 of buyHour 10 leaves 7, a
     * difference this class neither computes nor checks.
     */
    private int alreadyHour;
    private int buyHour;
    private String termTime;

    public String getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    public int getUdId() {
        return udId;
    }

    public void setUdId(int udId) {
        this.udId = udId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getAlreadyHour() {
        return alreadyHour;
    }

    public void setAlreadyHour(int alreadyHour) {
        this.alreadyHour = alreadyHour;
    }

    public int getBuyHour() {
        return buyHour;
    }

    public void setBuyHour(int buyHour) {
        this.buyHour = buyHour;
    }

    public String getTermTime() {
        return termTime;
    }

    public void setTermTime(String termTime) {
        this.termTime = termTime;
    }
}
