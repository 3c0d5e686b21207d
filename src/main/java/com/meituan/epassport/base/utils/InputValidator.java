package com.meituan.epassport.base.utils;

import java.util.regex.Pattern;

/**
 * Whether a login, name or contact holds only allowed characters: letters of any script,
 * digits, spaces and the marks _ - . @ ( ) · and their full-width forms.
 */
public final class InputValidator {

    private static final Pattern ALLOWED = Pattern.compile("^[\\p{L}\\p{N} _\\-.@()（）·]+$");

    private InputValidator() {
    }

    public static boolean isValid(String text) {
        return text != null && ALLOWED.matcher(text).matches();
    }
}
