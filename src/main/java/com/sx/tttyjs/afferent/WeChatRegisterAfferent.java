/*
 * Holds nine string fields: the four of RegisterAfferent (phone, code, password and jpushId) plus
 * openId, appOpenId, header, nickName and sex. It does not extend RegisterAfferent, so a field
 * added there is not picked up here and must be repeated by hand.
 */
package com.sx.tttyjs.afferent;

public class WeChatRegisterAfferent {
    private String phone;
    private String code;
    private String password;
    private String jpushId;
    /**
     * openId and appOpenId are two separate values, each with its own setter. Setting one leaves
     * the other untouched.
     */
    private String openId;
    private String appOpenId;
    private String header;
    private String nickName;
    /**
     * Held as a String rather than a number, so its values are whatever the caller passes in.
     */
    private String sex;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
