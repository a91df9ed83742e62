package com.sx.tttyjs.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text and a link through the system share sheet.
 */
public class ShareUtil {
    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void publishShare(String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
