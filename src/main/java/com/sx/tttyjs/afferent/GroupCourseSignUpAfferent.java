/*
 * Carries a udId and a mac string through plain accessors, with no checks.
 */
package com.sx.tttyjs.afferent;

public class GroupCourseSignUpAfferent {
    private String udId;
    private String mac;

    public String getUdId() {
        return udId;
    }

    public void setUdId(String udId) {
        this.udId = udId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
