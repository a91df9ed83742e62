package com.sx.tttyjs.utils;

public class RegularUtil {
    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
