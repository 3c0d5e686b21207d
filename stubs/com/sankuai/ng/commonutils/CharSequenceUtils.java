/* Stand-in for the maker's common utils CharSequenceUtils (com.sankuai.ng.commonutils): the members the app calls. */
package com.sankuai.ng.commonutils;

public final class CharSequenceUtils {

    private CharSequenceUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
