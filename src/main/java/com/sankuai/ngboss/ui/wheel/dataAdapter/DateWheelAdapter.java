/*
 * Builds WheelItem lists on demand from two millisecond bounds, read in the default Calendar and
 * time zone; nothing is cached, so each call works from the bounds again. Years carry type 0,
 * months or weeks type 1 and days type 2, so items from different wheels never compare equal. The
 * Data overrides are what the picker calls: they return null when the level count or a missing
 * parent item ends the chain, and they never offer days in week mode. Months and days are cut at
 * the range's first and last year and month.
 */
package com.sankuai.ngboss.ui.wheel.dataAdapter;

import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date wheel limited to the days from startTime to endTime: the years, then the months of a
 * year (or in week mode its weeks, Monday first, week 1 holding January 1, labelled
 * "MM/dd-MM/dd"), then the days of a month. The level count says how many wheels show.
 */
public class DateWheelAdapter extends WheelAdapter<WheelItem> {
    private final long startTime;
    private final long endTime;
    private int levelCount;
    private boolean weekMode;

    public DateWheelAdapter(long startTime, long endTime, int levelCount) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.levelCount = levelCount;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
    }

    public ArrayList<WheelItem> getFirstLevel() {
        ArrayList<WheelItem> years = new ArrayList<>();
        // Both end years are included; if endTime lies in an earlier year than startTime the list
        // is empty.
        for (int y = calendar(startTime).get(Calendar.YEAR); y <= calendar(endTime).get(Calendar.YEAR); y++) {
            years.add(new WheelItem(y, 0, y + "年"));
        }
        return years;
    }

    public ArrayList<WheelItem> getSecondLevel(WheelItem year) {
        return weekMode ? weeks(year.getValue()) : months(year.getValue());
    }

    public ArrayList<WheelItem> getThirdLevel(WheelItem year, WheelItem month) {
        Calendar start = calendar(startTime);
        Calendar end = calendar(endTime);
        int y = year.getValue();
        int m = month.getValue();
        // The first day is the start date's day only in the range's first month, and the last day
        // is the end date's day only in its last month: a range from 15 March to 10 April gives 15
        // to 31 for March and 1 to 10 for April.
        int from = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                : NumberWheelAdapter.getMaxDay(year, month);
        ArrayList<WheelItem> days = new ArrayList<>();
        for (int d = from; d <= to; d++) {
            days.add(new WheelItem(d, 2, d + "日"));
        }
        return days;
    }

    @Override
    public ArrayList<WheelItem> getFirstLevelData() {
        return getFirstLevel();
    }

    @Override
    public ArrayList<WheelItem> getSecondLevelData(WheelItem year) {
        // Null ends the chain, so the picker shows no second wheel when one level is asked for or
        // no year is chosen.
        return levelCount < 2 || year == null ? null : getSecondLevel(year);
    }

    @Override
    public ArrayList<WheelItem> getThirdLevelData(WheelItem year, WheelItem month) {
        return levelCount < 3 || weekMode || year == null || month == null ? null : getThirdLevel(year, month);
    }

    private ArrayList<WheelItem> months(int y) {
        Calendar start = calendar(startTime);
        Calendar end = calendar(endTime);
        // Calendar months count from 0, hence the +1 to match the 1-based items; a range starting
        // in March gives months 3 to 12 for that year.
        int from = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        ArrayList<WheelItem> months = new ArrayList<>();
        for (int m = from; m <= to; m++) {
            months.add(new WheelItem(m, 1, m + "月"));
        }
        return months;
    }

    /**
     * The weeks of the year that touch the range. A week that crosses into the next year is
     * listed as this year's last week, and again as week 1 of the next year.
     */
    private ArrayList<WheelItem> weeks(int y) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar weekStart = Calendar.getInstance();
        weekStart.clear();
        weekStart.set(y, Calendar.JANUARY, 1);
        int dayOfWeek = weekStart.get(Calendar.DAY_OF_WEEK);
        // Steps back to the Monday on or before January 1, since Sunday lies 6 days after Monday
        // and the other days dayOfWeek - MONDAY days after it; if January 1 is a Thursday this
        // goes back 3 days.
        weekStart.add(Calendar.DAY_OF_MONTH, -(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY));
        // weekEnd holds midnight at the start of the week's Sunday, so the start bound is moved to
        // midnight too; without this a range starting on a Sunday afternoon would skip that week.
        long first = startOfDay(startTime);
        ArrayList<WheelItem> weeks = new ArrayList<>();
        // Runs while the week starts in year y. n counts every week of the year, so a week keeps
        // its number even when earlier weeks fall outside the range and are skipped.
        for (int n = 1; weekStart.get(Calendar.YEAR) <= y; n++) {
            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            // A week is kept when any of its days overlaps the range.
            if (weekEnd.getTimeInMillis() >= first && weekStart.getTimeInMillis() <= endTime) {
                String label = format.format(weekStart.getTime()) + "-" + format.format(weekEnd.getTime()) + " 第" + n + "周";
                weeks.add(new WheelItem(n, 1, label));
            }
            weekStart.add(Calendar.DAY_OF_MONTH, 7);
        }
        return weeks;
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static long startOfDay(long time) {
        Calendar calendar = calendar(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
