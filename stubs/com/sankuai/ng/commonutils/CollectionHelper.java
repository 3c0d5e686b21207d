/* Stand-in for the maker's common utils CollectionHelper (com.sankuai.ng.commonutils): the emptiness check, as CollectionUtils makes it. */
package com.sankuai.ng.commonutils;

import java.util.Collection;

public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
