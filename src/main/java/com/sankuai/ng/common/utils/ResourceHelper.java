package com.sankuai.ng.common.utils;

/**
 * Strings of the held application context, as {@link ResourceUtils} reads them.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }
}
