/*
 * Holds one course entry: an id, a name, a cover image string, a start hour and a price, each with
 * a direct getter and setter.
 */
package com.sx.tttyjs.bean;

public class EducationDetailsBean {
    private int pcId;
    private String courseName;
    private String coverImg;
    /**
     * Stored as an int with no range check, so this class does not keep it within 0 to 23.
     */
    private int startHour;
    /**
     * A double that defaults to 0.0, so a missing price reads as free.
     */
    private double price;

    public int getPcId() {
        return pcId;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
