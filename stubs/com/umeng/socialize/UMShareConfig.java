// Plain stand-in for the Umeng social sign-in/share service: lets the app's code run, rebuilds nothing.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
