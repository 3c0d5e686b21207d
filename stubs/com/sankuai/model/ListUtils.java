/* Stand-in for the maker's model library ListUtils (com.sankuai.model): the member the dish classes call. */
package com.sankuai.model;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
