/*
 * Drives a two-step picker for a sale date and time: a year/month/day wheel dialog, then an
 * hour/minute wheel dialog opened from the first one's positive button. show() parses an initial
 * "yyyy/MM/dd HH:mm" string, preselects the date wheels and keeps the time part in timeParts until
 * the time dialog opens. SaleDateValidator checks each step, and only a date and time that pass
 * are turned into a millisecond timestamp for the listener. The time dialog is built lazily on
 * first use. Dismissing it also closes the date dialog, unless the previous-step button was
 * pressed.
 */
package com.sankuai.ngboss.mainfeature.dish.update.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.dish.update.SaleDateValidator;
import com.sankuai.ngboss.ui.wheel.bean.TimeWheelItem;
import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dataAdapter.TimeWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SaleDateDialog {
    private final String tag = "NgSaleDateDialog";
    /**
     * Created by initTimeDialog on the first accepted date, and null until then.
     */
    private WheelDialog<TimeWheelItem> timeDialog;
    private Context context;
    private NumberWheelAdapter dateAdapter;
    private TimeWheelAdapter timeAdapter;
    private WheelDialog<WheelItem> dateDialog;
    /**
     * Hour and minute strings from the last string parsed in show, used to preselect the time
     * wheels each time the time dialog opens.
     */
    private String[] timeParts;
    /**
     * Date wheel values last confirmed, read later by the time dialog to validate and to build the
     * timestamp.
     */
    private ArrayList<WheelItem> selectedDates;
    private OnSaleDateListener listener;
    /**
     * Wheel indexes matched from text; an entry stays 0 when no wheel item matches its part.
     */
    private int[] dateIndexes;
    private int[] timeIndexes;
    // 点击上一步关闭时间Dialog时保留日期Dialog
    private boolean keepDateDialog = true;

    public SaleDateDialog(Context context) {
        this.context = context;
        // Years run from 2019 to 100 years after the current year.
        dateAdapter = new NumberWheelAdapter(2019, Calendar.getInstance().get(Calendar.YEAR) + 100, 3);
        dateDialog = new WheelDialog<>(context);
        dateDialog.setTitleText(ResourceUtils.getString(AppResources.StringRes.ng_dish_sale_time_prompt_text));
        dateDialog.setPositiveText(ResourceUtils.getString(AppResources.StringRes.ng_dish_next_step_prompt_text));
        dateDialog.setDataAdapter(dateAdapter, false, 0, 0, 0);
        dateDialog.setWheelListener(new WheelDialogListener<WheelItem>() {
            @Override
            public void onPositive(ArrayList<WheelItem> list, Dialog dialog) {
                // Stored before validation, so even a rejected date replaces the previous one.
                selectedDates = list;
                // On an invalid date a toast is shown and the date dialog stays open for another
                // choice.
                if (!SaleDateValidator.isValidDate(selectedDates)) {
                    ToastUtils.INSTANCE.showMessage(dialog, ResourceUtils.getString(AppResources.StringRes.ng_dish_before_current_time_note));
                    return;
                }
                if (timeDialog == null) {
                    initTimeDialog();
                }
                // Applied on every opening, so the time wheels are set from the time given to show
                // each time.
                selectTimeParts(timeParts);
                timeDialog.show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initTimeDialog() {
        timeAdapter = new TimeWheelAdapter(2);
        timeDialog = new WheelDialog<>(context);
        timeDialog.setTitleText(ResourceUtils.getString(AppResources.StringRes.ng_dish_sale_time_prompt_text));
        timeDialog.setCancelText(ResourceUtils.getString(AppResources.StringRes.ng_dish_previous_step_prompt_text));
        timeDialog.setDataAdapter(timeAdapter, true, 0, 0);
        // Closing the time dialog closes the date dialog too, unless onCancel cleared
        // keepDateDialog; the flag is then reset so the next dismissal closes both again.
        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (keepDateDialog && dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                keepDateDialog = true;
            }
        });
        timeDialog.setWheelListener(new WheelDialogListener<TimeWheelItem>() {
            @Override
            public void onPositive(ArrayList<TimeWheelItem> list, Dialog dialog) {
                // Validates the stored date together with the chosen time; on failure both dialogs
                // stay open.
                if (!SaleDateValidator.isValidDateTime(selectedDates, list)) {
                    ToastUtils.INSTANCE.showMessage(dialog, ResourceUtils.getString(AppResources.StringRes.ng_dish_before_current_time_note));
                    return;
                }
                dialog.dismiss();
                if (dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                // The timestamp and the callback need exactly three date values and two time
                // values; otherwise both dialogs close without notifying.
                if (list != null
                        && list.size() == 2
                        && selectedDates != null
                        && selectedDates.size() == 3) {
                    // Seconds are fixed at 0, so the date 2024, 3, 5 with the time 9, 7 becomes
                    // "2024-03-05 09:07:00" before parsing.
                    long timestamp = DateUtils.parseTime(String.format("%1$04d-%2$02d-%3$02d %4$02d:%5$02d:%6$02d",
                            selectedDates.get(0).getValue(),
                            selectedDates.get(1).getValue(),
                            selectedDates.get(2).getValue(),
                            list.get(0).getValue(), list.get(1).getValue(), 0),
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    if (listener != null) {
                        listener.onSaleDate(timestamp);
                    }
                }
            }

            @Override
            public void onCancel() {
                // Marks the previous-step button so the dismiss listener leaves the date dialog
                // open.
                keepDateDialog = false;
            }
        });
    }

    /**
     * @param strTime 初始时间，格式：%1$04d/%2$02d/%3$02d %4$02d:%5$02d (empty，则默认当前时间)
     */
    public void show(String strTime) {
        // A blank value falls back to the current time in the same pattern, for example
        // "2024/03/05 09:07".
        if (StringUtils.isBlank(strTime)) {
            strTime = DateUtils.formatTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy/MM/dd HH:mm"));
        }
        // Calling show while the date dialog is already visible does nothing.
        if (dateDialog != null && !dateDialog.isShowing()) {
            selectDateParts(strTime);
            dateDialog.show();
        }
    }

    /**
     * 传入初始时间
     */
    private void selectDateParts(String strTime) {
        if (StringUtils.isNotEmpty(strTime)) {
            try {
                // Splits at the space, then at '/' and ':'. A string without a space throws on
                // dateTimeParts[1]; the exception is logged, and timeParts keeps its earlier
                // value.
                String[] dateTimeParts = strTime.split(" ");
                String[] dateParts = dateTimeParts[0].split("/");
                timeParts = dateTimeParts[1].split(":");
                indexDateParts(dateParts);
                dateDialog.setSelectedIndexes(dateIndexes);
            } catch (Exception e) {
                ELog.error("NgSaleDateDialog", "\u4f20\u5165\u65e5\u671f\u6eda\u8f6e\u7684\u65e5\u671f\u683c\u5f0f\u9519\u8bef");
            }
        }
    }

    /**
     * If timeParts is null because no string has been parsed yet, the exception is caught and
     * logged, and no indexes are applied.
     */
    private void selectTimeParts(String[] timeParts) {
        try {
            indexTimeParts(timeParts);
            timeDialog.setSelectedIndexes(timeIndexes);
        } catch (Exception e) {
            ELog.error("NgSaleDateDialog", "\u4f20\u5165\u65f6\u95f4\u6eda\u8f6e\u7684\u65f6\u95f4\u683c\u5f0f\u9519\u8bef");
        }
    }

    /**
     * Matches the year as a plain number string and the month and day as two-digit strings, so
     * "03" matches 3. The columns are resolved in order because the month list depends on the
     * chosen year, and the day list depends on both year and month.
     */
    private void indexDateParts(String[] dateParts) throws Exception {
        if (dateAdapter == null) {
            return;
        }
        // Sized by the number of parts, so fewer than three parts throws here, and selectDateParts
        // catches it.
        dateIndexes = new int[dateParts.length];
        ArrayList<WheelItem> dates = dateAdapter.getFirstColumn();
        for (int i = 0; i < dates.size(); i++) {
            if (StringUtils.contentEquals(dates.get(i).getValue() + "", dateParts[0])) {
                dateIndexes[0] = i;
            }
        }
        ArrayList<WheelItem> months = dateAdapter.getSecondColumn(dates.get(dateIndexes[0]));
        for (int i = 0; i < months.size(); i++) {
            if (StringUtils.contentEquals(formatTwoDigits(months.get(i).getValue()), dateParts[1])) {
                dateIndexes[1] = i;
            }
        }
        ArrayList<WheelItem> days = dateAdapter.getThirdColumn(dates.get(dateIndexes[0]), months.get(dateIndexes[1]));
        for (int i = 0; i < days.size(); i++) {
            if (StringUtils.contentEquals(formatTwoDigits(days.get(i).getValue()), dateParts[2])) {
                dateIndexes[2] = i;
            }
        }
    }

    /**
     * Uses the same matching for hours, then minutes; the minute list is fetched for the matched
     * hour.
     */
    private void indexTimeParts(String[] timeParts) throws Exception {
        if (timeAdapter == null) {
            return;
        }
        timeIndexes = new int[timeParts.length];
        ArrayList<TimeWheelItem> times = timeAdapter.getFirstColumn();
        for (int i = 0; i < times.size(); i++) {
            if (StringUtils.contentEquals(formatTwoDigits(times.get(i).getValue()), timeParts[0])) {
                timeIndexes[0] = i;
            }
        }
        times = timeAdapter.getSecondColumn(times.get(timeIndexes[0]));
        for (int i = 0; i < times.size(); i++) {
            if (StringUtils.contentEquals(formatTwoDigits(times.get(i).getValue()), timeParts[1])) {
                timeIndexes[1] = i;
            }
        }
    }

    /**
     * Pads to two digits, for example 7 becomes "07".
     */
    private String formatTwoDigits(int value) {
        return String.format("%1$02d", value);
    }

    public void setOnSaleDateListener(OnSaleDateListener listener) {
        this.listener = listener;
    }

    public interface OnSaleDateListener {
        //@param timestamp 应该传入日期和时间Dialog中的有效数据，如果无效数据不能触发该接口
        void onSaleDate(long timestamp);
    }
}
