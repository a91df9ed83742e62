// Plain stand-in for the Hyphenate (Easemob) chat service: lets the app's code run, rebuilds nothing.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
