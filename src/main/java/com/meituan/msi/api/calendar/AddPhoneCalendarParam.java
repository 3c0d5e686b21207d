package com.meituan.msi.api.calendar;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The JS call's arguments for addPhoneCalendar. Times are in seconds; alarmOffset is how many
 * seconds before the start the reminder rings.
 */
@MsiSupport
public class AddPhoneCalendarParam {
    public Mt _mt;
    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;
    public boolean allDay;
    public boolean alarm;
    public int alarmOffset;
    /**
     * Hands the event to the system calendar's editor instead of inserting it.
     */
    public boolean switchToCalendar;

    /**
     * The caller's privacy scene.
     */
    @MsiSupport
    public static class Mt {
        public String sceneToken;
    }
}
