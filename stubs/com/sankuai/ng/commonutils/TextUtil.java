/*
 * Stand-in for the maker's common utils: text emptiness (null counts as empty).
 */
package com.sankuai.ng.commonutils;

public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
