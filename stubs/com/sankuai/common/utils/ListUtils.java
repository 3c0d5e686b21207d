/*
 * Stand-in for the maker's common utils library: emptiness check on lists (null counts as empty).
 */
package com.sankuai.common.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
