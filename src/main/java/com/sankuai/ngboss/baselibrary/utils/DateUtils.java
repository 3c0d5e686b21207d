/*
 * Converts between epoch millis, Date and text, with DateFormat doing the actual formatting and
 * parsing. Every parse goes through parse(), so null and unparseable text behave the same across
 * all the aliases. The formats take their time zone and locale from the DateFormat passed in,
 * except the default pattern, which uses the device locale.
 */
package com.sankuai.ngboss.baselibrary.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions; unparseable text gives null (or 0 for millis), a null time gives "".
 */
public final class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    public static String formatTime(Long millis, DateFormat format) {
        return millis == null ? "" : format.format(new Date(millis));
    }

    public static String formatTime(Long millis) {
        // A fresh SimpleDateFormat on each call, because SimpleDateFormat holds mutable state and
        // cannot be shared across threads.
        return formatTime(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String format(Long millis, DateFormat format) {
        return formatTime(millis, format);
    }

    public static String format(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static String date2String(Date date, DateFormat format) {
        return format(date, format);
    }

    public static String millis2String(long millis, DateFormat format) {
        // The long is boxed, so it is never null and this never returns "".
        return formatTime(millis, format);
    }

    public static String formatNow(DateFormat format) {
        return format.format(new Date());
    }

    public static Date parse(String text, DateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) reads from the start of the text and does not require it
            // all, so trailing text after a full match is ignored.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, DateFormat format) {
        return parse(text, format);
    }

    public static Date string2Date(String text, DateFormat format) {
        return parse(text, format);
    }

    /**
     * The text as epoch millis, 0 when it does not parse.
     */
    public static long parseTime(String text, DateFormat format) {
        // 0 stands for both unparseable text and the epoch itself, so callers cannot tell the two
        // apart.
        return toMillis(parse(text, format));
    }
}
