/* Stand-in for the IM SDK's collection helpers: the one the IM cache calls. */
package com.sankuai.xm.base.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
