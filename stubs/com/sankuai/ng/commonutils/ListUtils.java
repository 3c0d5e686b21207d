/*
 * Stand-in for the maker's common utils: list emptiness (null counts as empty).
 */
package com.sankuai.ng.commonutils;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
