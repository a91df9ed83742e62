/*
 * Holds one referred user: nickname, avatar, phone text and time text, all strings with direct
 * accessors.
 */
package com.sx.tttyjs.bean;

// JSON keys: nickName, header, phone (masked), addTime
public class MyRecommendBean {
    private String nickName;
    private String header;
    /**
     * The phone number is stored exactly as given; this class does no masking or formatting.
     */
    private String phone;
    private String addTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
