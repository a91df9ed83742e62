/*
 * Sends messages to Android's error log under one fixed tag.
 */
package com.sx.tttyjs.utils;

import android.util.Log;

public class L {
    public static void e(String msg) {
        Log.e("tttyjs", msg);
    }
}
