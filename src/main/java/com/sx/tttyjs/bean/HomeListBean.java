/*
 * Describes one class listing: shop, course, coach nickname, labels, schedule, price, capacity and
 * several flags. Because it implements Serializable, Java serialization can write it whole, for
 * example into an Android Intent extra, so every field type has to stay serializable. The
 * accessors read and write fields directly and apply no checks.
 */
package com.sx.tttyjs.bean;

import java.io.Serializable;
import java.util.List;

public class HomeListBean implements Serializable {
    private String shopName;
    /**
     * Here the shop id is a String, while StoreBean and HomeTypeBean.ShopListBean hold it as an
     * int, so values moved between them need converting.
     */
    private String shopId;
    /**
     * The distance stays as preformatted text; no number is computed from the coordinates below.
     */
    private String distance;
    /**
     * The latitude and longitude are doubles that default to 0.0, so an unset pair reads as the
     * point 0,0.
     */
    private double pointLat;
    private double pointLng;
    private int arrangeId;
    private String courseName;
    private String nickName;
    private String coverImg;
    /**
     * The declared type is the List interface, so whether the list serializes depends on the
     * implementation that is stored here.
     */
    private List<String> labelName;
    private String courseType;
    /**
     * The price is text here, unlike the double price in EducationDetailsBean, so any arithmetic
     * on it needs parsing first.
     */
    private String price;
    private String days;
    private String week;
    private String startTime;
    /**
     * Nothing here keeps currentNum at or below limitNum; both default to 0.
     */
    private int limitNum;
    private int currentNum;
    /**
     * isSure is an int flag, while isMaap is text, so the two are compared in different ways.
     */
    private int isSure;
    private String isMaap;
    /**
     * Held as a String and null until set.
     */
    private String auId;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getPointLat() {
        return pointLat;
    }

    public void setPointLat(double pointLat) {
        this.pointLat = pointLat;
    }

    public double getPointLng() {
        return pointLng;
    }

    public void setPointLng(double pointLng) {
        this.pointLng = pointLng;
    }

    public int getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(int arrangeId) {
        this.arrangeId = arrangeId;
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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getIsSure() {
        return isSure;
    }

    public void setIsSure(int isSure) {
        this.isSure = isSure;
    }

    public String getIsMaap() {
        return isMaap;
    }

    public void setIsMaap(String isMaap) {
        this.isMaap = isMaap;
    }

    public String getAuId() {
        return auId;
    }

    public void setAuId(String auId) {
        this.auId = auId;
    }
}
