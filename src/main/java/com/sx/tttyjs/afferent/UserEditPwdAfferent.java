/*
 * Holds oldPwd and newPwd as strings. Nothing here compares them or checks either one for null or
 * empty input.
 */
package com.sx.tttyjs.afferent;

public class UserEditPwdAfferent {
    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
