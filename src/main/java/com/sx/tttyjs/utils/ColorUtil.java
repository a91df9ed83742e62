package com.sx.tttyjs.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtil {
    /**
     * The colour fraction (0 to 1) of the way from the start to the end colour resource, per
     * ARGB channel.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColor, int endColor) {
        int start = ContextCompat.getColor(context, startColor);
        int end = ContextCompat.getColor(context, endColor);
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int s = (start >>> shift) & 0xff;
            int e = (end >>> shift) & 0xff;
            color |= ((int) (s + (e - s) * fraction) & 0xff) << shift;
        }
        return color;
    }
}
