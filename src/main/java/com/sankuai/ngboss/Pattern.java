package com.sankuai.ngboss;

import java.util.regex.Matcher;

/**
 * Regular-expression helpers.
 */
public final class Pattern {
    private Pattern() {
    }

    /**
     * Where regex first matches in input, or -1.
     */
    public static int indexOf(String regex, CharSequence input) {
        Matcher matcher = java.util.regex.Pattern.compile(regex).matcher(input);
        return matcher.find() ? matcher.start() : -1;
    }
}
