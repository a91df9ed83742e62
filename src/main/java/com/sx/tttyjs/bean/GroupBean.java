package com.sx.tttyjs.bean;

/**
 * Pairs an avatar string with a nickname, both null until set.
 */
public class GroupBean {
    private String header;
    private String nickName;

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
}
