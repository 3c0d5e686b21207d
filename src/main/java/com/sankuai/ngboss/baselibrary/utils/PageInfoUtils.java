package com.sankuai.ngboss.baselibrary.utils;

/**
 * The page currently showing, as set by BaseFragment.
 */
public final class PageInfoUtils {
    public static String appName = "";

    private PageInfoUtils() {
    }
}
