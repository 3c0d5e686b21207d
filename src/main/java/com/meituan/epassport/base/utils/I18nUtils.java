/*
 * Looks up texts by translation key, but every method here returns the caller's defaultText
 * unchanged and ignores the key and any arguments. The other names all lead to getString or
 * getFormattedString, so changing those two changes every alias.
 */
package com.meituan.epassport.base.utils;

import java.util.Map;

/**
 * Texts by translation key. The SDK ships no translation tables, so each key gives the text that
 * the caller passes as its default.
 */
public class I18nUtils {

    public static String getString(String key, String defaultText) {
        return defaultText;
    }

    /**
     * The arguments are not substituted into the text, so a default that contains placeholders
     * comes back with them as written.
     */
    public static String getFormattedString(String key, Map args, String defaultText) {
        return defaultText;
    }

    public static String getText(String key, String defaultText) {
        return getString(key, defaultText);
    }

    public static String format(String key, Map args, String defaultText) {
        return getFormattedString(key, args, defaultText);
    }

    public static String formatString(String key, Map args, String defaultText) {
        return getFormattedString(key, args, defaultText);
    }

    public static String formatText(String key, Map args, String defaultText) {
        return getFormattedString(key, args, defaultText);
    }

    public static String translate(String key, String defaultText) {
        return getString(key, defaultText);
    }

    public static String translate(String key, Map args, String defaultText) {
        return getFormattedString(key, args, defaultText);
    }
}
