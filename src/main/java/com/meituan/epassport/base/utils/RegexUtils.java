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
}
