/*
 * Stand-in for the maker's common utils' list helper: the one check the code calls.
 */
package com.dianping.util;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
