/*
 * The framework replaces each character found in getOriginal with the one at the same index in
 * getReplacement, so 'q' shows as 'Q' while the stored text keeps its case.
 */
package com.sx.tttyjs.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper-case ones.
 */
public class A2bigA extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
