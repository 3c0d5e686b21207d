package com.sankuai.ng.common.log;

/**
 * The log's short entry points, as the push handlers call them: b for information, c for warnings.
 */
public final class c {

    private c() {
    }

    public static void b(String msg) {
        LogHelper.info(msg);
    }

    public static void b(String tag, String msg) {
        LogHelper.info(tag, msg);
    }

    public static void c(String tag, String msg) {
        LogHelper.warn(tag, msg);
    }
}
