/*
 * Static logging front end that sends each call to the registered printers. Every level method
 * ends in the private dispatch: the tag, message and throwable overloads pass the message and
 * throwable as two arguments, and the title-with-varargs overloads pass their arguments through
 * unchanged. Printers come from LogFactory objects given to registerFactories, so nothing is
 * printed until one is registered. The printer map is the only shared state; it is a concurrent
 * map, so registration and logging can run on different threads.
 */
package com.sankuai.ng.common.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志打印类
 * 配置存在对象: loggers
 */
public final class LogHelper {
    /**
     * Keyed by the factory's class name, so a second factory of the same class replaces the
     * earlier printer instead of adding another.
     */
    private static Map<String, LogPrinter> loggers =
            new ConcurrentHashMap<>();

    public static void verbose(String title, Object... args){
        dispatch(LogLevel.VERBOSE, title, args);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        dispatch(LogLevel.DEBUG, tag, msg, tr);
    }

    public static void debug(String title, Object... args) {
        dispatch(LogLevel.DEBUG, title, args);
    }

    public static void info(String msg) {
        // Uses a fixed default tag, the same one used by the one-argument error and monitor forms.
        info("MeituanErp", msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        dispatch(LogLevel.INFO, tag, msg, tr);
    }

    public static void info(String title, Object... args) {
        dispatch(LogLevel.INFO, title, args);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        dispatch(LogLevel.WARN, tag, msg, tr);
    }

    public static void warn(String title, Object... args) {
        dispatch(LogLevel.WARN, title, args);
    }

    public static void error(String msg) {
        error("MeituanErp", msg);
    }

    public static void error(Throwable tr) {
        error("MeituanErp", tr);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String msg, Throwable tr) {
        error("MeituanErp", msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        dispatch(LogLevel.ERROR, tag, msg, tr);
    }

    public static void error(String title, Object... args) {
        dispatch(LogLevel.ERROR, title, args);
    }

    /**
     * Short alias through error(tag, msg), so it logs at ERROR with a null throwable.
     */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * A record kept for later checks, at the monitor level.
     */
    public static void record(String tag, String msg) {
        monitor(tag, msg);
    }

    public static void monitor(String msg) {
        monitor("MeituanErp", msg);
    }

    public static void monitor(String tag, String msg) {
        monitor(tag, msg, null);
    }

    public static void monitor(String tag, String msg, Throwable tr) {
        dispatch(LogLevel.MONITOR, tag, msg, tr);
    }

    public static void monitor(String title, Object... args) {
        dispatch(LogLevel.MONITOR, title, args);
    }

    private static void dispatch(LogLevel level, String title, Object... args){
        // If a printer throws, the loop stops and later printers miss this entry. The exception is
        // printed to stderr and never reaches the caller.
        try{
            for(LogPrinter logger : loggers.values()){
                // The title gets the current thread name appended: title "Net" on thread "main"
                // becomes "Net[main]". For the three-argument overloads, args is {msg, tr}, and tr
                // may be null.
                logger.print(level, title + "[" +Thread.currentThread().getName() + "]", args);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void registerFactories(LogFactory... logFactories) {
        // A null or empty array is rejected, but null elements inside a non-empty array are
        // skipped without error.
        if (logFactories == null || logFactories.length == 0) {
            throw new IllegalArgumentException("logFactories == null || logFactories.length == 0");
        }

        for (LogFactory factory : logFactories) {
            if (factory == null) continue;
            String key = factory.getClass().getName();
            loggers.put(key, factory.createPrinter());
        }
    }

}
