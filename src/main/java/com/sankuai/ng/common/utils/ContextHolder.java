/*
 * Holds one process-wide Context in a static field; getContext returns null until setContext has
 * been called.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;

/**
 * 保存全局 Context
 */
public class ContextHolder {
    private static Context context;

    /**
     * @param context applicationContext
     */
    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }

}
