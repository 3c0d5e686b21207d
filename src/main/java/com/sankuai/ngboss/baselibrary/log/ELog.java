/*
 * Fans every log call out to the registered Printer instances. The many named overloads differ
 * only in default arguments, and all end in printLog with a numeric level from 0 to 5. Printers
 * must be registered through addPrinter before the first log call, since printLog throws when the
 * list is empty. LogPrinter is the bundled printer: it sends lower levels to Android's log and
 * higher ones to Logan.
 */
package com.sankuai.ngboss.baselibrary.log;

import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ELog {
    /**
     * Shared by every caller. Printers are called in the order they were added, and nothing here
     * removes them.
     */
    private static ArrayList<Printer> printers = new ArrayList<>(2);
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    // levels: 0 verbose, 1 info, 2 debug, 3 warn, 4 error, 5 wtf
    @Retention(RetentionPolicy.SOURCE)
    @interface LogLevel {
    }

    /**
     * Add a printer. You must add a printer before use ELog.
     */
    public static void addPrinter(Printer printer) {
        printers.add(printer);
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        printLog(0, tag, msg, tr);
    }

    public static void verbose(String msg) {
        // The single-argument forms log with an empty tag, which LogPrinter replaces with its
        // default tag.
        verbose("", msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        printLog(1, tag, msg, tr);
    }

    public static void info(String msg) {
        info("", msg);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        printLog(2, tag, msg, tr);
    }

    public static void debug(String msg) {
        debug("", msg);
    }

    /**
     * The short name that callers log debug lines by.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void d(String msg) {
        debug("", msg, null);
    }

    /**
     * The short names that callers log info lines by (i, f, b and log) and errors by (e,
     * exception).
     */
    public static void i(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void f(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void f(String tag, String msg, Throwable tr) {
        info(tag, msg, tr);
    }

    public static void b(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void log(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void log(String msg) {
        info("", msg, null);
    }

    public static void e(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void exception(String tag, Throwable tr) {
        // The message is empty, but the attached throwable keeps printLog from dropping the call,
        // so only the tag and the stack trace are printed.
        error(tag, "", tr);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        printLog(3, tag, msg, tr);
    }

    public static void warn(String msg) {
        warn("", msg);
    }

    public static void error(Throwable tr) {
        error("", tr);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String msg, Throwable tr) {
        error("", msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        printLog(4, tag, msg, tr);
    }

    public static void error(String msg) {
        error("", msg);
    }

    public static void wtf(String msg) {
        wtf("", msg);
    }

    public static void wtf(String tag, String msg) {
        wtf(tag, msg, null);
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        printLog(5, tag, msg, tr);
    }

    private static void printLog(@LogLevel int logLevel, String tag, String msg, Throwable tr) {
        if (printers.isEmpty()) {
            // Fails loudly instead of silently discarding the message, even for verbose calls.
            throw new IllegalStateException("No printer ！ You must add a printer like ELog.addPrinter()");
        }

        // Messages StringUtils.isEmpty rejects are dropped, unless a throwable is attached.
        if (StringUtils.isEmpty(msg) && tr == null) {
            return;
        }

        for (Printer printer : printers) {
            printer.print(logLevel, tag, msg, tr);
        }
    }


    static public class LogPrinter implements Printer{
        @Override
        public void print(@LogLevel int logLevel, String tag, String msg, Throwable tr) {
            // Empty tags, including the one the single-argument overloads pass, become
            // "ExampleErp".
            tag = TextUtils.isEmpty(tag) ? "ExampleErp" : tag;
            // Levels 0 to 2 (verbose, info, debug) all go to Log.i. Warn, error and wtf are
            // written to Logan instead of logcat.
            if (logLevel < 3) {
                Log.i(tag, msg, tr);
            } else {
                // Tag and message are joined with a comma, then followed by a tab and the stack
                // trace. With no throwable the trace is an empty string, so error("T", "x") writes
                // "T,x\t".
                Logan.w(tag + "," + msg + "\t" + Log.getStackTraceString(tr), 3);
            }
        }
    }

    public interface Printer {
        /**
         * Receives every message that printLog lets through, with a level number from the list
         * above LogLevel.
         */
        void print(@LogLevel int logLevel, String tag, String msg, Throwable tr);
    }



}
