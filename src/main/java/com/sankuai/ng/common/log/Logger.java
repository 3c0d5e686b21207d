package com.sankuai.ng.common.log;

/**
 * A one-line log under the default tag (LogHelper's info level).
 */
public class Logger {

    public static void log(String msg) {
        LogHelper.info(msg);
    }
}
