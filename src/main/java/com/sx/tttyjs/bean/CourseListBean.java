/*
 * Holds one course row as four text properties, each read and written directly through a getter
 * and setter pair with no checks or defaults, so every field stays null until a setter fills it.
 */
package com.sx.tttyjs.bean;

// JSON keys: courseName, coverImg, courseIntroduce, courseType
public class CourseListBean {
    private String courseName;
    private String coverImg;
    private String courseIntroduce;
    /**
     * courseType stays text; nothing here turns it into a number or an enum, so callers compare it
     * as a string.
     */
    private String courseType;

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

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
