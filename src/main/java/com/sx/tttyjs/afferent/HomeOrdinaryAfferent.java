/*
 * Plain value holder for an int arrangeId and a String startTime. An unset arrangeId reads as 0
 * and an unset startTime as null.
 */
package com.sx.tttyjs.afferent;

public class HomeOrdinaryAfferent {
    private int arrangeId;
    private String startTime;

    public int getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(int arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
