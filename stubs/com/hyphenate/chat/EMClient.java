// Plain stand-in for the Hyphenate (Easemob) chat service: sign-in always succeeds, on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loggedIn;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        // Any name and password succeed with no server check, unlike the Hyphenate SDK, which
        // reports bad credentials through onError.
        loggedIn = true;
        succeed(callback);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        loggedIn = false;
        succeed(callback);
    }

    public boolean isLoggedInBefore() {
        return loggedIn;
    }

    private void succeed(final EMCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
