/*
 * Formats numbers for display with one shared NumberFormat built for the default locale and
 * allowing no fraction digits.
 */
package com.fensario.ninjakittyrain.utils;

import java.text.NumberFormat;

public class TextUtils {

    private final static NumberFormat FORMATTER;

    static {
        FORMATTER = NumberFormat.getNumberInstance();
        FORMATTER.setMinimumFractionDigits(0);
        FORMATTER.setMaximumFractionDigits(0);
    }

    private TextUtils() {
    }

    public static String numberStyle(int number) {
        return FORMATTER.format(number);
    }

    /**
     * Floats are rounded to whole numbers; for example, 2.6f becomes '3'.
     */
    public static String numberFloatStyle(float number) {
        return FORMATTER.format(number);
    }
}
