/* Stand-in for the maker's common utils CommonUtils (com.sankuai.ng.commonutils): the members the app calls. */
package com.sankuai.ng.commonutils;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
