package com.sx.tttyjs.utils;

import android.content.Context;

/**
 * String values in named preference files. The first instance made supplies the context.
 */
public class SPUtils {
    static Context context; // the application's, also for AMapUtil

    public SPUtils(Context context) {
        SPUtils.context = context.getApplicationContext();
    }

    public static void put(String fileName, String key, Object value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(String fileName, String key, Object defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, String.valueOf(defaultValue));
    }
}
