package com.meituan.msi.api.calendar;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The JS call's arguments for addPhoneRepeatCalendar: a calendar event that repeats each "day",
 * "week", "month" or "year" until repeatEndTime (seconds; none repeats on).
 */
@MsiSupport
public class AddPhoneRepeatCalendarParam extends AddPhoneCalendarParam {
    public String repeatInterval;
    public Long repeatEndTime;
}
