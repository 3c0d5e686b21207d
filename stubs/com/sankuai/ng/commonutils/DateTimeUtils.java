/* Stand-in for the maker's common utils DateTimeUtils (com.sankuai.ng.commonutils): calendar fields of a time in millis, in the default time zone. */
package com.sankuai.ng.commonutils;

import java.util.Calendar;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = at(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public static int getDayOfWeek(long millis) {
        return at(millis).get(Calendar.DAY_OF_WEEK);
    }

    public static int getYear(long millis) {
        return at(millis).get(Calendar.YEAR);
    }

    /** Zero-based: January is 0. */
    public static int getMonth(long millis) {
        return at(millis).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long millis) {
        return at(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(long millis) {
        return getDayOfMonth(millis);
    }

    /** One-based: January is 1. */
    public static int getMonth(java.util.Date date) {
        return getMonth(date.getTime()) + 1;
    }

    public static int getDay(java.util.Date date) {
        return getDayOfMonth(date.getTime());
    }
}
