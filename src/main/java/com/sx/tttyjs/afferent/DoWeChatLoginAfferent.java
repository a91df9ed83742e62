/*
 * Carries three string identifiers, a push id and two open ids, for one login request; each is
 * stored and returned unchanged, and none is checked.
 */
package com.sx.tttyjs.afferent;

public class DoWeChatLoginAfferent {
    private String jpushId;
    private String openId;
    private String appOpenId;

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
}
