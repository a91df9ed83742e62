// Plain stand-in for the Baidu map service: there is no map SDK to initialise, so this does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
