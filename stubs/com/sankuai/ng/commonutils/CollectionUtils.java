/* Stand-in for the maker's common utils CollectionUtils (com.sankuai.ng.commonutils): the members the network classes and the break-even page call. */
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

    /** True when every collection given is null or empty. */
    public static boolean isAllEmpty(Collection<?>... collections) {
        if (collections != null) {
            for (Collection<?> collection : collections) {
                if (!isEmpty(collection)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The same elements in the same order (null counts as empty). */
    public static <T> boolean isEqual(java.util.List<T> first, java.util.List<T> second) {
        if (isEmpty(first) || isEmpty(second)) {
            return isEmpty(first) && isEmpty(second);
        }
        return first.equals(second);
    }
}
