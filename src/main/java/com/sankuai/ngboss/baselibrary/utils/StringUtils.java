/*
 * Null-tolerant text checks and conversions in which null counts as empty and two nulls compare
 * equal. The equality helpers all lead to contentEquals or to equalsIgnoreCase, which compare
 * characters rather than CharSequence types, so a String and a StringBuilder holding the same text
 * are equal.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.util.Log;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // trim removes every character at or below the space, so text made only of spaces, tabs or
        // newlines counts as blank.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean contentEquals(CharSequence a, CharSequence b) {
        // Two nulls are equal; a single null is not equal to anything.
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return contentEquals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return contentEquals(a, b);
    }

    public static boolean equalsIgnoreCase(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equalsIgnoreCase(b.toString());
    }

    /**
     * "" for null, otherwise the object's text.
     */
    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String trimSafe(CharSequence s) {
        return s == null ? "" : s.toString().trim();
    }

    /**
     * The text trimmed, "" for null.
     */
    public static String normalize(CharSequence s) {
        return trimSafe(s);
    }

    public static int length2(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static boolean isGifUrl(String url) {
        // Lowercases the URL and cuts it at the first "?", so "a.GIF?w=100" counts as a GIF; a "#"
        // fragment is not cut, so "a.gif#x" does not count.
        return url != null && url.toLowerCase().split("\\?")[0].endsWith(".gif");
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String getStackTraceString(Throwable t) {
        // Android's Log returns an empty string for a null throwable.
        return Log.getStackTraceString(t);
    }
}
