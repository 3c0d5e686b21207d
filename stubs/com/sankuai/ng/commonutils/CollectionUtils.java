/* Stand-in for the maker's common utils CollectionUtils (com.sankuai.ng.commonutils): the members the network classes call. */
package com.sankuai.ng.commonutils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
