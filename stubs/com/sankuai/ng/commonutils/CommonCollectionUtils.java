/* Stand-in for the maker's common utils CommonCollectionUtils (com.sankuai.ng.commonutils): the emptiness check the table picker calls. */
package com.sankuai.ng.commonutils;

import java.util.Collection;

public final class CommonCollectionUtils {

    private CommonCollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
