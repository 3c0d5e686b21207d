package com.meituan.epassport.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pattern checks on what the user typed.
 */
public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * How many times the pattern occurs in the text (0 for no text).
     */
    public static int countMatches(String regex, String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * A password of 8 to 20 characters with at least two of: letters, digits, symbols.
     */
    public static boolean isValidPassword(String text) {
        if (text == null || text.length() < 8 || text.length() > 20 || text.contains(" ")) {
            return false;
        }
        int kinds = (text.matches(".*[A-Za-z].*") ? 1 : 0) + (text.matches(".*\\d.*") ? 1 : 0)
                + (text.matches(".*[^A-Za-z\\d].*") ? 1 : 0);
        return kinds >= 2;
    }

    public static boolean isValidPhone(String text) {
        return isMobileNumber(text);
    }

    /**
     * A login name: 2 to 30 letters, digits or _ - . @.
     */
    public static boolean isValidLogin(String text) {
        return text != null && text.matches("^[A-Za-z0-9_\\-.@]{2,30}$");
    }

    public static boolean isPhoneNumber(String text) {
        return isMobileNumber(text);
    }

    public static boolean isValidMobile(String text) {
        return isMobileNumber(text);
    }

    /**
     * A user name: 2 to 30 letters, digits or _ - . @ (the login rule).
     */
    public static boolean isValidUsername(String text) {
        return isValidLogin(text);
    }
}
