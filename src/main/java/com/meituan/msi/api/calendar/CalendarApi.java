/*
 * Adds events to the device calendar for two bridge methods, one-off and repeating. addCalendar
 * validates the param, builds a recurrence rule for the repeating variant, then either opens the
 * system calendar's insert screen through an intent (switchToCalendar) or writes the event itself
 * through a privacy-wrapped content resolver. The direct path picks the best-scored calendar
 * account, inserts the event row and, if requested, a reminder row tied to the returned event URI.
 * Outcomes go through msiContext.onSuccess or onError, and getRequiredPermissions asks for
 * calendar permission only for the direct-write path.
 */
package com.meituan.msi.api.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiPermissionProvider;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.MsiContext;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.log.MsiLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarApi implements IMsiApi, ApiPermissionProvider {
    /**
     * Both entry points funnel into addCalendar, which tells the repeating variant apart by its
     * param's runtime type, not by the API name.
     */
    @MsiApiMethod(name = "addPhoneCalendar", request = AddPhoneCalendarParam.class)
    public void addPhoneCalendar(final AddPhoneCalendarParam calendarParam, final MsiContext msiContext) {
        addCalendar(calendarParam, msiContext);
    }

    @MsiApiMethod(name = "addPhoneRepeatCalendar", request = AddPhoneRepeatCalendarParam.class)
    public void addPhoneRepeatCalendar(final AddPhoneRepeatCalendarParam calendarParam,
            final MsiContext msiContext) {
        addCalendar(calendarParam, msiContext);
    }

    /**
     * Order matters: validation runs first so neither path sees bad times, and the repeat rule is
     * built before branching so both the intent and the direct insert carry it. Invalid params end
     * with error 400 and the first failing check's message.
     */
    private void addCalendar(final AddPhoneCalendarParam calendarParam, final MsiContext msiContext) {
        String paramError = validateParam(calendarParam);
        if (paramError != null) {
            msiContext.onError(400, paramError);
            return;
        }
        String repeatRule = null;
        if (calendarParam instanceof AddPhoneRepeatCalendarParam) {
            repeatRule = buildRecurrenceRule((AddPhoneRepeatCalendarParam) calendarParam);
        }
        if (calendarParam.switchToCalendar) {
            launchSystemCalendar(msiContext, calendarParam, repeatRule);
        } else {
            insertEvent(msiContext, calendarParam, repeatRule);
        }
    }

    private void insertEvent(MsiContext msiContext, AddPhoneCalendarParam calendarParam,
            String repeatRule) {
        // The scene token defaults to an empty string when the request carries no _mt block; it is
        // handed to Privacy when creating the resolver.
        String sceneToken = "";
        if (calendarParam._mt != null) {
            sceneToken = calendarParam._mt.sceneToken;
        }
        PrivacyContentResolver resolver = Privacy.createContentResolver(MsiEnvironment.getApplicationContext(), sceneToken);
        if (resolver == null) {
            msiContext.onError(500, "create resolver error");
            return;
        }
        CalendarAccount bestMatched = queryCalendarAccount(resolver);
        // A negative status marks a failed lookup (query failed or no calendars); positive
        // statuses are the single/multiple mode, so only errors stop here.
        if (bestMatched.status < 0) {
            msiContext.onError(500, bestMatched.buildMessage("get calendar account error"));
            return;
        }
        ContentValues values = buildEventValues(calendarParam, bestMatched.accountId);
        if (repeatRule != null) {
            // Stored in the provider's rrule column so the event repeats; one-off events leave it
            // unset.
            values.put("rrule", repeatRule);
        }
        Uri addUri = resolver.insert(Uri.parse("content://com.android.calendar/events"),
                values);
        // A null URI means the event row was not inserted; the message carries the chosen
        // account's id, name and owner.
        if (addUri == null) {
            msiContext.onError(500, bestMatched.buildMessage("insert content failed"));
            return;
        }
        if (calendarParam.alarm) {
            ContentValues alarmValues = buildAlarmValues(calendarParam, addUri);
            Uri alarmUri = resolver
                    .insert(Uri.parse("content://com.android.calendar/reminders"),
                            alarmValues);
            // A failed reminder insert is only logged: the event row already exists, so the call
            // still reports success.
            if (alarmUri == null) {
                MsiLog.log(bestMatched.buildMessage("insert alarm failed"));
            }
        }
        msiContext.onSuccess(null);
    }

    /**
     * Builds the recurrence rule from repeatInterval and repeatEndTime. A null or unrecognized
     * interval falls back to monthly, e.g. "hour" gives FREQ=MONTHLY, while "day" with no
     * repeatEndTime gives just FREQ=DAILY.
     */
    private String buildRecurrenceRule(AddPhoneRepeatCalendarParam calendarParam) {
        String result;
        String repeatInterval = calendarParam.repeatInterval;
        if (repeatInterval == null) {
            repeatInterval = "month";
        }
        switch (repeatInterval) {
            case "day":
                result = "FREQ=" + "DAILY";
                break;
            case "week":
                result = "FREQ=" + "WEEKLY";
                break;
            case "month":
                result = "FREQ=" + "MONTHLY";
                break;
            case "year":
                result = "FREQ=" + "YEARLY";
                break;
            default:
                result = "FREQ=" + "MONTHLY";
                break;
        }
        Long repeatEndTime = calendarParam.repeatEndTime;
        // With an end time, an UNTIL part is appended; non-positive values are clamped to 0, so
        // the formatted instant is the epoch start.
        if (repeatEndTime != null) {
            if (repeatEndTime > 0) {
                repeatEndTime = calendarParam.repeatEndTime;
            } else {
                repeatEndTime = 0L;
            }
            SimpleDateFormat untilFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            untilFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // repeatEndTime is in seconds and is multiplied by 1000 because the formatter takes
            // milliseconds; the UTC zone set above matches the literal Z at the end of the
            // pattern.
            result += ";UNTIL=" + untilFormat.format(repeatEndTime * 1000);
        }
        return result;
    }

    /**
     * Hands event creation to the system calendar app. Every result code, including a cancel, is
     * logged and reported as success; an onFail callback reports 500 with its code and message,
     * and an exception thrown while starting the activity reports API_EXCEPTION.
     */
    private void launchSystemCalendar(final MsiContext msiContext,
            AddPhoneCalendarParam calendarParam, String repeatRule) {
        Intent addIntent = buildInsertIntent(calendarParam);
        if (repeatRule != null) {
            addIntent.putExtra("rrule", repeatRule);
        }
        try {
            msiContext.startActivityForResult(addIntent, new ActivityResultCallback() {

                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    MsiLog.log("Calendar system result:" + resultCode);
                    msiContext.onSuccess(null);
                }

                @Override
                public void onFail(int code, String msg) {
                    msiContext.onError(500, "call system calendar: " + code + ", " + msg);
                }
            });
        } catch (Exception e) {
            MsiLog.log("Calendar system error: " + MsiLog.getStackTraceString(e));
            msiContext.onError(ApiResponse.API_EXCEPTION, "call calendar error: " + e.getMessage());
        }
    }

    /**
     * Times arrive in seconds and become milliseconds. For all-day events the begin is local
     * midnight of the start day and the end equals the begin, so endTime is ignored; e.g. a start
     * in some afternoon maps to 00:00:00 local of that same day. Unlike buildEventValues, this
     * uses the device zone rather than a UTC day start.
     */
    private Intent buildInsertIntent(AddPhoneCalendarParam calendarParam) {
        long startTime = calendarParam.startTime;
        long endTime = calendarParam.endTime;
        long beginInMillis, endInMillis;
        if (calendarParam.allDay) {
            Calendar calMorning = Calendar.getInstance();
            calMorning.setTime(new Date(startTime * 1000));
            calMorning.setTimeZone(TimeZone.getDefault());
            calMorning.set(calMorning.get(Calendar.YEAR), calMorning.get(Calendar.MONTH),
                    calMorning.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            beginInMillis = calMorning.getTimeInMillis();
            endInMillis = beginInMillis;
        } else {
            beginInMillis = startTime * 1000;
            endInMillis = endTime * 1000;
        }
        Intent addIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endInMillis)
                .putExtra(Events.TITLE, calendarParam.title)
                .putExtra(Events.DESCRIPTION, calendarParam.description)
                .putExtra(Events.ALL_DAY, calendarParam.allDay)
                .putExtra(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID())
                .putExtra(Events.HAS_ALARM, calendarParam.alarm)
                .putExtra(Events.EVENT_LOCATION, calendarParam.location);
        return addIntent;
    }

    /**
     * Direct writes need the Calendar permission; with switchToCalendar set the system app
     * performs the insert, so nothing is requested. Other APIs, or params of another type, also
     * get an empty array.
     */
    @Override
    public String[] getRequiredPermissions(String api, Object param) {
        if (("addPhoneCalendar".equals(api) || "addPhoneRepeatCalendar".equals(api)) && param instanceof AddPhoneCalendarParam) {
            if (!((AddPhoneCalendarParam) param).switchToCalendar) {
                return new String[]{"Calendar"};
            }
        }
        return new String[0];
    }

    /**
     * Holds one row of the calendars table, or only a status when the lookup failed. status
     * doubles as the result: the negative constants are errors, the positive ones say whether one
     * or several calendars exist.
     */
    static class CalendarAccount implements Comparable {
        static int STATUS_ERROR = -1;
        static int STATUS_QUERY_FAILED = -2;
        static int STATUS_NO_CALENDAR = -3;

        static int MODE_SINGLE = 1;
        static int MODE_MULTIPLE = 2;

        static CalendarAccount withStatus(int status) {
            CalendarAccount account = new CalendarAccount();
            account.status = status;
            return account;
        }

        int status; // error status, or single/multiple account mode
        /**
         * Stays -1 for status-only instances, and shows up that way in buildMessage output.
         */
        int accountId = -1;
        String accountName;
        String displayName;
        String ownerAccount;
        int primary;
        int visible;

        CalendarAccount setAccountId(int accountId) {
            this.accountId = accountId;
            return this;
        }

        CalendarAccount setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        CalendarAccount setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        CalendarAccount setOwnerAccount(String ownerAccount) {
            this.ownerAccount = ownerAccount;
            return this;
        }

        CalendarAccount setPrimary(int primary) {
            this.primary = primary;
            return this;
        }

        CalendarAccount setVisible(int visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Used for both error messages and logs, including for status-only instances whose string
         * fields are null; concatenation prints them as null.
         */
        String buildMessage(String msg) {
            return "Calendar msg: " + msg + " status: " + status +
                    " accountId: " + accountId +
                    " accountName: " + accountName +
                    " ownerAccount: " + ownerAccount;
        }


        /**
         * Raw Comparable, so a non-CalendarAccount argument throws ClassCastException; the
         * ordering is exactly score.
         */
        @Override
        public int compareTo(Object o) {
            return score((CalendarAccount) o);
        }

        // Primary accounts weigh more than visible ones
        public int score(CalendarAccount o) {
            if (o == null) {
                return 1;
            }
            // The primary difference counts double. E.g. this primary 1, visible 0 against o
            // primary 0, visible 1 gives (1 << 1) + (0 - 1) = 1, so this wins; against null the
            // result is 1, so any account beats no match.
            return ((primary - o.primary) << 1) +
                    (visible - o.visible);
        }
    }

    /**
     * Takes the calendar date the timestamp falls on in the device zone and returns that date at
     * hour, minute and second zero in UTC, in milliseconds. E.g. a timestamp at 01:00 local in a
     * zone ahead of UTC lies on the previous UTC day, yet the result uses the local date.
     */
    private long toUtcDayStart(long timestampSeconds) {
        Calendar dayStart = Calendar.getInstance();
        Calendar utcCalendar = Calendar.getInstance();
        dayStart.setTimeZone(TimeZone.getDefault());
        utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        dayStart.setTime(new Date(timestampSeconds * 1000));
        utcCalendar.set(dayStart.get(Calendar.YEAR), dayStart.get(Calendar.MONTH),
                dayStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return utcCalendar.getTimeInMillis();
    }

    private ContentValues buildAlarmValues(AddPhoneCalendarParam calendarParam, Uri addUri) {
        ContentValues values = new ContentValues();
        // The event id is parsed from the last path segment of the URI returned by the event
        // insert, which links the reminder to that event.
        values.put(Reminders.EVENT_ID, Long.valueOf(ContentUris.parseId(addUri)));
        if (!calendarParam.allDay) {
            // alarmOffset is in seconds and integer division truncates: 900 gives 15 minutes, 90
            // gives 1. All-day events set no minutes value.
            values.put(Reminders.MINUTES, Integer.valueOf(calendarParam.alarmOffset / 60));
        }
        values.put(Reminders.METHOD, Integer.valueOf(Reminders.METHOD_ALERT));
        return values;
    }

    /**
     * Reads every calendar with no selection and keeps the highest-scoring one; on equal scores
     * the earlier row stays, since only a strictly positive score replaces the current best. The
     * first row always beats null, so a non-empty result returns an account. The cursor is closed
     * in finally on every return path.
     */
    private CalendarAccount queryCalendarAccount(PrivacyContentResolver resolver) {
        final String[] EVENT_PROJECTION = new String[]{
                Calendars._ID,
                Calendars.ACCOUNT_NAME,
                Calendars.CALENDAR_DISPLAY_NAME,
                Calendars.OWNER_ACCOUNT,
                Calendars.IS_PRIMARY,
                Calendars.VISIBLE
        };
        // These indices must follow the order of EVENT_PROJECTION; reordering one without the
        // other reads the wrong columns.
        final int PROJECTION_ACCOUNT_ID_INDEX = 0;
        final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
        final int PROJECTION_DISPLAY_NAME_INDEX = 2;
        final int PROJECTION_OWNER_ACCOUNT_INDEX = 3;
        final int PROJECTION_IS_PRIMARY_INDEX = 4;
        final int PROJECTION_VISIBLE_INDEX = 5;
        Cursor cursor = resolver
                .query(Uri.parse("content://com.android.calendar/calendars"),
                        EVENT_PROJECTION,
                        null,
                        null,
                        null);
        try {
            if (cursor == null) {
                return CalendarAccount.withStatus(CalendarAccount.STATUS_QUERY_FAILED);
            }
            int accountCount = cursor.getCount();
            if (accountCount <= 0) {
                return CalendarAccount.withStatus(CalendarAccount.STATUS_NO_CALENDAR);
            }
            // E.g. three calendars give MODE_MULTIPLE (2) on every account built, one gives
            // MODE_SINGLE (1); both are positive, so callers see success.
            int mode = accountCount > 1 ? CalendarAccount.MODE_MULTIPLE : CalendarAccount.MODE_SINGLE;
            CalendarAccount bestMatch = null;
            while (cursor.moveToNext()) {
                CalendarAccount account = CalendarAccount.withStatus(mode)
                        .setAccountId(cursor.getInt(PROJECTION_ACCOUNT_ID_INDEX))
                        .setAccountName(cursor.getString(PROJECTION_ACCOUNT_NAME_INDEX))
                        .setDisplayName(cursor.getString(PROJECTION_DISPLAY_NAME_INDEX))
                        .setOwnerAccount(cursor.getString(PROJECTION_OWNER_ACCOUNT_INDEX))
                        .setPrimary(cursor.getInt(PROJECTION_IS_PRIMARY_INDEX))
                        .setVisible(cursor.getInt(PROJECTION_VISIBLE_INDEX));
                if (account.score(bestMatch) > 0) {
                    bestMatch = account;
                }
            }
            return bestMatch;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * For all-day events both start and end become UTC day starts through toUtcDayStart, so
     * endTime counts here although the intent path ignores it; timed events go from seconds to
     * milliseconds, e.g. 1,500,000,000 becomes 1,500,000,000,000.
     */
    private ContentValues buildEventValues(AddPhoneCalendarParam calendarParam,
            int calendarAccountId) {
        long startTimeMills;
        long endTimeMills;
        long startTime = calendarParam.startTime;
        long endTime = calendarParam.endTime;
        if (calendarParam.allDay) {
            startTimeMills = toUtcDayStart(startTime);
            endTimeMills = toUtcDayStart(endTime);
        } else {
            startTimeMills = startTime * 1000;
            endTimeMills = endTime * 1000;
        }
        ContentValues values = new ContentValues();
        values.put(Events.TITLE, calendarParam.title);
        values.put(Events.DESCRIPTION, calendarParam.description);
        values.put(Events.CALENDAR_ID, calendarAccountId);
        values.put(Events.EVENT_LOCATION, calendarParam.location);
        values.put(Events.DTSTART, Long.valueOf(startTimeMills));
        values.put(Events.DTEND, Long.valueOf(endTimeMills));
        values.put(Events.HAS_ALARM, Boolean.valueOf(calendarParam.alarm));
        values.put(Events.ALL_DAY, Boolean.valueOf(calendarParam.allDay));
        // The device's default zone is written for timed and all-day events alike.
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        return values;
    }

    /**
     * Returns the first failing check's message, or null when the param passes. Checks run in
     * order: startTime present, title non-empty, startTime at least 1,000,000,000 (so 123456 is
     * rejected), start not after end for timed events (equal passes), and for repeats
     * repeatEndTime not before startTime; a null repeatEndTime means no end and passes.
     */
    private String validateParam(AddPhoneCalendarParam calendarParam) {
        long startTime = calendarParam.startTime;
        String title = calendarParam.title;
        long endTime = calendarParam.endTime;

        if (startTime == 0) {
            return "param error: param.startTime is undefined";
        }
        if (TextUtils.isEmpty(title)) {
            return "param error: param.title is undefined";
        }
        if (startTime < 1000000000L) {
            return "param error: param.startTime should be correct Unix timestamp";
        }
        if (!calendarParam.allDay) {
            if (startTime > endTime) {
                return "param error: param.startTime need to be less than param.endTime";
            }
        }
        if (calendarParam instanceof AddPhoneRepeatCalendarParam) {
            AddPhoneRepeatCalendarParam repeatParam = (AddPhoneRepeatCalendarParam) calendarParam;
            if (repeatParam.repeatEndTime != null && repeatParam.repeatEndTime < calendarParam.startTime) {
                return "repeatEndTime param error";
            }
        }
        return null;
    }
}
