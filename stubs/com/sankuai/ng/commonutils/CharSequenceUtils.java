/* Stand-in for the maker's common utils CharSequenceUtils (com.sankuai.ng.commonutils): the members the app calls. */
package com.sankuai.ng.commonutils;

public final class CharSequenceUtils {

    private CharSequenceUtils() {
    }

    /** Both hold the same characters (both null counts as equal). */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
