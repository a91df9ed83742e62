/*
 * Plain value holder for three strings, username, password and jpushId, each with its own getter
 * and setter. Any field never set reads back as null.
 */
package com.sx.tttyjs.afferent;

public class LoginAfferent {
    private String username;
    private String password;
    private String jpushId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
