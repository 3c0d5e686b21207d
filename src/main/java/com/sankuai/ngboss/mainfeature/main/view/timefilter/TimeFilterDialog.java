/*
 * Runs a dialog where the user picks a day, a week, a month or a custom start-to-end range from a
 * date wheel that is bounded by a start and end time. Tapping a type tab reshapes the shared wheel
 * adapter and refocuses the wheel: three levels for days, two for weeks or months, and week mode
 * for weeks. Each wheel change is written into the start or end date string, depending on which
 * custom field is active. In week mode both strings are then replaced by the week's own first and
 * last day. On confirm, the strings are checked against the allowed range and, for custom ranges,
 * against an optional day limit, then passed to the confirm listener with the type's value.
 */
package com.sankuai.ngboss.mainfeature.main.view.timefilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DialogTimeFilterBinding;
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.DateRangeType;
import com.sankuai.ngboss.mainfeature.patrol.utils.PatrolDateUtils;
import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.dataAdapter.DateWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选择时间区间和筛选类型的弹窗
 */
public class TimeFilterDialog extends WheelDialogBase implements View.OnClickListener {

    public DialogTimeFilterBinding binding;
    private DateWheelAdapter wheelAdapter;
    /**
     * Bounds of the pickable range in milliseconds. After the constructor they are either 0 and
     * the current time, or the local start of the first day and end of the last day.
     */
    private long startTime;
    private long endTime;

    /**
     * Chosen dates as slash-separated text: year/month/day for day and custom, year/month for
     * month, and in week mode the week's first and last day built by updateRangeFromWheel.
     */
    private String startDate;
    private String endDate;

    private OnConfirmListener confirmListener;
    private OnOverRangeListener overRangeListener;
    private OnDateTextListener textListener;
    /**
     * True while the wheel edits the start date, false while it edits the end date; every type
     * switch resets it to true.
     */
    private boolean startSelected = true;
    private DateRangeType timeType = DateRangeType.DAY;
    /**
     * Limits tab-visibility work and the initial type setup to the first call of show.
     */
    private Boolean firstShow = true;
    /**
     * Per-level wheel positions last computed by setWheelIndices; its length equals the number of
     * slash-separated fields passed there.
     */
    private int[] selectedIndices;
    /**
     * Maximum custom span in days; 0, the default, turns the check off.
     */
    private int dayLimit;

    public TimeFilterDialog(Context context, long startTime, long endTime) {
        super(context);
        // Both times 0 means no bounds were given, so the range runs from epoch 0 to now.
        // Otherwise both ends are widened to whole days, so any moment on the first or last day is
        // included.
        if (startTime == 0 && endTime == 0) {
            this.startTime = 0;
            this.endTime = System.currentTimeMillis();
        } else {
            this.startTime = PatrolDateUtils.Companion.startOfDayMillis(new Date(startTime));
            this.endTime = PatrolDateUtils.Companion.endOfDayMillis(new Date(endTime));
        }
        // Three levels (year, month, day) is only the starting shape; selectTimeType changes the
        // level count and week mode later.
        wheelAdapter = new DateWheelAdapter(this.startTime, this.endTime, 3);
        binding = DialogTimeFilterBinding.inflate(LayoutInflater.from(context), null, true);
        binding.wheelPicker.setDataSourceWithFocus(wheelAdapter, false, 0, 0, 0);
        binding.timeFilterDay.setOnClickListener(this);
        binding.timeFilterWeek.setOnClickListener(this);
        binding.timeFilterMoon.setOnClickListener(this);
        binding.timeFilterCustomize.setOnClickListener(this);
        // timeType is still DAY here, so the default text is today's date.
        binding.endDateText.setText(defaultDateText());
        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));
        binding.startDateText.setOnClickListener(v -> onStartClick(v));
        binding.endDateText.setOnClickListener(v -> onEndClick(v));
        binding.startDateText.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        binding.wheelPicker.setOnSelectedChangeListener(selected -> onWheelChanged(selected));

        setContentView(binding.getRoot());
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Checks the picked range by type and, only if it passes, hands it to the listener and closes.
     * A failed check returns early and leaves the dialog open for another pick; with no listener
     * set, the dialog just closes.
     */
    private void onConfirmClick(View v) {
        if (confirmListener == null) {
            dismiss();
            return;
        }
        if (timeType == DateRangeType.CUSTOM) {
            // The custom end falls back to today when the end field was never moved.
            if (endDate == null || endDate.isEmpty()) {
                endDate = defaultDateText();
                binding.endDateText.setText(endDate);
            }
            // This check must come before the day limit: a reversed range gives a negative day
            // count, which is below any positive limit and would pass.
            if (!isValidRange(startDate, endDate)) {
                ToastUtils.INSTANCE.showShortToast("结束日期不能小于开始日期");
                return;
            }
            if (!isWithinDayLimit(startDate, endDate)) {
                if (overRangeListener == null) {
                    ToastUtils.INSTANCE.showShortToast("超出时间范围");
                } else {
                    overRangeListener.onOverRange();
                }
                return;
            }
            confirmListener.onConfirm(startDate, endDate, timeType.getValue());
        } else if (timeType == DateRangeType.WEEK) {
            if (endDate == null || endDate.isEmpty()) {
                endDate = defaultDateText();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            try {
                long end = formatter.parse(endDate).getTime();
                if (end > endTime) {
                    endDate = formatter.format(new Date(endTime));
                }
                long start = formatter.parse(startDate).getTime();
                if (start < startTime) {
                    if (textListener != null) {
                        textListener.onTextSelected(PatrolDateUtils.Companion.formatPeriod(start, end, timeType.getValue()));
                    } else {
                        ToastUtils.INSTANCE.showShortToast("超出时间范围");
                    }
                    return;
                }
            } catch (ParseException e) {
                ELog.error(e);
            }
            confirmListener.onConfirm(startDate, endDate, timeType.getValue());
        } else if (timeType == DateRangeType.MONTH) {
            // Example: with startDate 2024/03 and a range starting 2024/03/15, the month is
            // refused and the text is 2024年3月; parseInt drops the month's leading zero.
            if (!isMonthInRange()) {
                String[] ss = startDate.split("/");
                String text = ss[0] + "年" + Integer.parseInt(ss[1]) + "月";
                if (textListener != null) {
                    textListener.onTextSelected(text);
                } else {
                    ToastUtils.INSTANCE.showShortToast("超出时间范围");
                }
                return;
            }
            // Day and month results carry no end date; the listener gets null there.
            confirmListener.onConfirm(startDate, null, timeType.getValue());
        } else {
            confirmListener.onConfirm(startDate, null, timeType.getValue());
        }
        dismiss();
    }

    private void onStartClick(View v) {
        setStartSelected(true);
    }

    private void onEndClick(View v) {
        setStartSelected(false);
    }

    /**
     * Writes the wheel's joined values into the active field and shows them. In week mode both
     * strings are then overwritten with the chosen week's first and last day, while the field text
     * keeps the joined year/week value.
     */
    private void onWheelChanged(ArrayList<WheelItem> selected) {
        if (startSelected) {
            startDate = joinWheelValues(selected);
            binding.startDateText.setText(startDate);
        } else {
            endDate = joinWheelValues(selected);
            binding.endDateText.setText(endDate);
        }
        if (timeType == DateRangeType.WEEK) {
            updateRangeFromWheel(selected);
        }
    }

    public void setDayLimit(int dayLimit) {
        // The stored limit is the given day count. A limit of 7 lets an end six days after the
        // start, which is seven calendar days counted inclusively, still pass.
        this.dayLimit = dayLimit;
    }

    /**
     * Builds a fresh adapter from the stored bounds on every show. On the first show only, tab
     * visibility is computed and then the current type is applied. That order matters because
     * updateWheelVisibility may leave the adapter in two-level week mode, which selectTimeType
     * resets. In custom mode the start field is refocused each time.
     */
    @Override
    public void show() {
        super.show();
        wheelAdapter = new DateWheelAdapter(startTime, endTime, 3);
        if (firstShow) {
            updateWheelVisibility();
            selectTimeType(timeType);
            firstShow = false;
        }
        if (timeType == DateRangeType.CUSTOM) {
            setStartSelected(true);
        }
    }

    /**
     * Hides the week and month tabs when the allowed range is too short for them. A range over
     * more than one year or month keeps both. Within one month, the month tab stays only if the
     * range starts on day 1. The week tab stays if the adapter lists more than one week, or if the
     * range starts on a Monday.
     */
    private void updateWheelVisibility() {
        wheelAdapter.setLevelCount(3);
        wheelAdapter.setWeekMode(false);
        ArrayList<WheelItem> selected = wheelAdapter.getFirstLevel();
        if (selected.size() > 1) {
            binding.weekLayout.setVisibility(View.VISIBLE);
            binding.monthLayout.setVisibility(View.VISIBLE);
        } else {
            ArrayList<WheelItem> selectedMonth = wheelAdapter.getSecondLevel(selected.get(0));
            if (selectedMonth.size() > 1) {
                binding.weekLayout.setVisibility(View.VISIBLE);
                binding.monthLayout.setVisibility(View.VISIBLE);
            } else {
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(startTime);

                if (start.get(Calendar.DAY_OF_MONTH) == 1) {
                    binding.monthLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.monthLayout.setVisibility(View.GONE);
                }
                // The adapter is switched to two-level week mode here only to count the weeks.
                wheelAdapter.setLevelCount(2);
                wheelAdapter.setWeekMode(true);
                ArrayList<WheelItem> selectedWeek = wheelAdapter.getSecondLevel(selected.get(0));
                if (selectedWeek.size() > 1) {
                    binding.weekLayout.setVisibility(View.VISIBLE);
                } else {
                    start = Calendar.getInstance();
                    start.setTimeInMillis(startTime);

                    // 转换为周一为 1、周日为 7
                    int dayFirst = start.get(Calendar.DAY_OF_WEEK);
                    if (dayFirst != 1) {
                        dayFirst = dayFirst - 1;
                    } else {
                        dayFirst = 7;
                    }
                    if (dayFirst == 1) {
                        binding.weekLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.weekLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Maps the four tab ids to a type; any other clicked view keeps the current type but still
     * applies it again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewIds.time_filter_day) {
            timeType = DateRangeType.DAY;
        } else  if (v.getId() == AppResources.ViewIds.time_filter_week) {
            timeType = DateRangeType.WEEK;
        } else  if (v.getId() ==  AppResources.ViewIds.time_filter_moon) {
            timeType = DateRangeType.MONTH;
        } else  if (v.getId() == AppResources.ViewIds.time_filter_customize) {
            timeType = DateRangeType.CUSTOM;
        }
        selectTimeType(timeType);

    }

    /**
     * Clears every tab highlight and hides the custom fields, then highlights the chosen tab. It
     * gives the adapter the level count and week mode that type needs, and hands the adapter back
     * to the picker so the new shape takes effect.
     */
    private void selectTimeType(DateRangeType type) {
        startSelected = true;
        binding.timeFilterDay.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_bg);
        binding.timeFilterWeek.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_bg);
        binding.timeFilterMoon.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_bg);
        binding.timeFilterCustomize.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_bg);

        binding.customDateLayout.setVisibility(View.GONE);

        switch (type) {
            case DAY:
                binding.timeFilterDay.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_selected_bg);
                this.wheelAdapter.setLevelCount(3);
                this.wheelAdapter.setWeekMode(false);
                binding.wheelPicker.setDataSourceWithFocus(this.wheelAdapter, true);
                break;
            case WEEK:
                binding.timeFilterWeek.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_selected_bg);
                this.wheelAdapter.setLevelCount(2);
                this.wheelAdapter.setWeekMode(true);
                binding.wheelPicker.setDataSourceWithFocus(this.wheelAdapter, false);
                setWheelSelection(null);
                break;
            case MONTH:
                binding.timeFilterMoon.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_selected_bg);
                this.wheelAdapter.setLevelCount(2);
                this.wheelAdapter.setWeekMode(false);
                binding.wheelPicker.setDataSourceWithFocus(this.wheelAdapter, false);
                break;
            case CUSTOM:
            default:
                binding.timeFilterCustomize.setBackgroundResource(AppResources.DrawableRes.ng_dialog_time_filter_selected_bg);
                binding.customDateLayout.setVisibility(View.VISIBLE);
                this.wheelAdapter.setLevelCount(3);
                this.wheelAdapter.setWeekMode(false);
                binding.wheelPicker.setDataSourceWithFocus(this.wheelAdapter, true);
                setStartSelected(true);
                // Entering custom mode always resets the end to today.
                this.endDate = defaultDateText();
                binding.endDateText.setText(endDate);
                break;
        }
        // Points the wheel at the type's default: today, the current year and week, or the current
        // year and month. In custom mode this overrides the position setStartSelected chose from a
        // stored start.
        setWheelSelection(null);
    }

    /**
     * Returns true when the end is not before the start, comparing slash-separated fields as
     * numbers from the left; the first differing field decides, and equal dates pass. Example: for
     * start 2024/03/05 and end 2024/03/04, the fields 2024 and 3 match, then 4 - 5 < 0 gives
     * false. The field count comes from the start, so the end needs at least as many fields, and
     * each field must parse as an integer.
     */
    private boolean isValidRange(String startDate, String endDate) {
        String[] ss = startDate.split("/");
        String[] es = endDate.split("/");
        int count = ss.length;

        for (int i = 0; i< count; i++) {
            int s = Integer.parseInt(ss[i]);
            int e = Integer.parseInt(es[i]);
            if (e - s > 0) {
                return true;
            }
            if (e - s < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passes when the first day of the chosen month is not before the range start's day. The local
     * names are swapped relative to the fields: the local endDate is the chosen month plus /01,
     * and the local startDate is startTime formatted as a day.
     */
    private boolean isMonthInRange() {
        String endDate = startDate + "/01";
        Date date = new Date(startTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String startDate = formatter.format(date);
        return isValidRange(startDate, endDate);

    }


    /**
     * Counts whole days between two year/month/day strings by dividing the millisecond gap by
     * 86,400,000, with integer division. Example with a limit of 30: 2024/01/01 to 2024/01/31 is
     * 30 days, which is not below 30, so it fails. A parse failure leaves days at 0, which passes
     * any positive limit.
     */
    private boolean isWithinDayLimit(String startDate, String endDate) {
        if (dayLimit == 0) {
            return true;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        long days = 0;

        try {
            long start = formatter.parse(startDate).getTime();
            long end = formatter.parse(endDate).getTime();
            days = (end -start) / (1000 * 60 * 60 * 24);

        } catch (ParseException e) {
            ELog.error(e);
        }

        return days < dayLimit;
    }

    /**
     * Joins the wheel values with slashes, padding each to at least two digits, so year 2024,
     * month 3 and day 5 give 2024/03/05. An empty selection gives an empty string, and any null
     * level makes the whole result the type's default text.
     */
    private String joinWheelValues(ArrayList<WheelItem> selected) {
        if (CollectionUtils.isEmpty(selected)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            if (null == selected.get(i)) {
                return defaultDateText();
            }
            if (i != 0) {
                sb.append("/");
            }
            sb.append(String.format(Locale.getDefault(), "%02d", selected.get(i).getValue()));
        }
        return sb.toString();
    }

    /**
     * Rebuilds startDate and endDate from the chosen week. Level 0 holds the year. Level 1 holds
     * the week: its value is the week number, and its label is split at a dash, with the part
     * after the dash cut at the first space. When level 1 is null, the year's last listed week is
     * used instead.
     */
    private void updateRangeFromWheel(ArrayList<WheelItem> selected) {
        if (CollectionUtils.isEmpty(selected)) {
            return;
        }
        String year = "";
        year += String.format(Locale.getDefault(), "%02d", selected.get(0).getValue());
        WheelItem item = null;
        if (null == selected.get(1)) {
            ArrayList<WheelItem> years = wheelAdapter.getFirstLevel();
            for (int i = 0; i < years.size(); i++) {
                if (StringUtils.contentEquals(years.get(i).getValue() + "", year)) {
                    item = years.get(i);
                }
            }
            ArrayList<WheelItem> children = wheelAdapter.getSecondLevel(item);
            item = children.get(children.size() - 1);
        }
        int start = selected.get(0).getValue();
        String dateFirst;
        int type;
        if (item == null) {
            dateFirst = selected.get(1).getLabel();
            type = selected.get(1).getValue();
        } else {
            dateFirst = item.getLabel();
            type = item.getValue();
        }
        String[] dates = dateFirst.split("-");
        String[] ed = dates[1].split(" ");
        String fs = dates[0];
        String es = ed[0];
        // 周跨年时，首周的开始日期属于上一年，其余周的结束日期属于下一年
        if (!isValidRange(fs, es)) {
            // type is the week number, so 1 marks the first week of the year.
            if (type == 1) {
                startDate = (start - 1) + "/" + fs;
                endDate = start + "/" + es;
            } else {
                startDate = start + "/" + fs;
                endDate = (start + 1) + "/" + es;
            }
        } else {
            startDate = start + "/" + fs;
            endDate = start + "/" + es;
        }
    }

    /**
     * Gives the active field the link colour and the other field the title colour. It moves the
     * wheel to the active field's stored date, or to the type's default when that date is empty.
     */
    private void setStartSelected(boolean selected) {
        startSelected = selected;
        if (selected) {
            binding.startDateText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.NGLinkColor));
            setWheelSelection(startDate);
            binding.endDateText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.NGTitleColor));
        } else {
            binding.startDateText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.NGTitleColor));
            setWheelSelection(endDate);
            binding.endDateText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.NGLinkColor));
        }
    }

    /**
     * Turns date text into wheel positions. Empty text, or text whose slash-field count differs
     * from the adapter's level count, is replaced by the type's default; for example, 2024/03 on a
     * three-level day wheel falls back to today. With a level count other than 2 or 3, the picker
     * is left unchanged.
     */
    private void setWheelSelection(String text) {
        if (StringUtils.isEmpty(text)) {
            text = defaultDateText();
        }
        String[] times = text.split("/");
        if (this.wheelAdapter.getLevelCount() == 2) {
            if (times.length != 2) {
                text = defaultDateText();
            }
        } else if (this.wheelAdapter.getLevelCount() == 3) {
            if (times.length != 3) {
                text = defaultDateText();
            }
        }
        setWheelIndices(text.split("/"));
        if (this.wheelAdapter.getLevelCount() == 2) {
            binding.wheelPicker.setCurrentSelected(new int[] {selectedIndices[0], selectedIndices[1]});
        } else if (this.wheelAdapter.getLevelCount() == 3) {
            binding.wheelPicker.setCurrentSelected(new int[] {selectedIndices[0], selectedIndices[1], selectedIndices[2]});
        }
    }

    /**
     * Returns the current moment in the shape the type uses: year/month/day for day and custom,
     * year/two-digit week for week, and year/month for month. Weeks start on Monday, and week 1 is
     * the one holding January 1. Any other type gives an empty string.
     */
    private String defaultDateText() {
        String dateString = "";
        if (timeType == DateRangeType.DAY || timeType == DateRangeType.CUSTOM) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            dateString = formatter.format(new Date());
        } else if (timeType == DateRangeType.WEEK) {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setMinimalDaysInFirstWeek(1);
            int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            // A week 1 seen in December is listed as this year's last week, one after the week
            // before it.
            if (weekOfYear == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR) + 1;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            // The year comes from a fresh date, not from the shifted calendar, so the December
            // case stays in the current year.
            dateString = formatter.format(new Date()) + "/" + String.format(Locale.getDefault(), "%02d", weekOfYear);
        } else if (timeType == DateRangeType.MONTH) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM");
            dateString = formatter.format(new Date());
        }
        return dateString;
    }

    /**
     * Finds, level by level, the position whose value matches each field: the year by plain text,
     * and month or week and day by two-digit text. Each lower level is searched only within the
     * item chosen above it. A field with no match keeps position 0, and a later match overwrites
     * an earlier one.
     */
    private void setWheelIndices(String[] indices) {
        if (this.wheelAdapter == null) {
            return;
        }
        selectedIndices = new int[indices.length];

        ArrayList<WheelItem> selected = this.wheelAdapter.getFirstLevel();
        for (int i = 0; i < selected.size(); i++) {
            if (StringUtils.contentEquals("" + selected.get(i).getValue(), indices[0])) {
                selectedIndices[0] = i;
            }
        }
        if (selectedIndices.length < 2) {
            return;
        }
        ArrayList<WheelItem> months = this.wheelAdapter.getSecondLevel(selected.get(selectedIndices[0]));
        for (int i = 0; i < months.size(); i++) {
            if (StringUtils.contentEquals( formatTwoDigits(months.get(i).getValue()), indices[1])) {
                selectedIndices[1] = i;
            }
        }

        if (selectedIndices.length <3) {
            return;
        }
        ArrayList<WheelItem> days = this.wheelAdapter.getThirdLevel(selected.get(selectedIndices[0]),
                months.get(selectedIndices[1]));
        for (int i = 0; i < days.size(); i++) {
            if (StringUtils.contentEquals( formatTwoDigits(days.get(i).getValue()), indices[2])) {
                selectedIndices[2] = i;
            }
        }
    }

    private String formatTwoDigits(int value) {
        return String.format("%1$02d", value);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnOverRangeListener(OnOverRangeListener listener) {
        this.overRangeListener = listener;
    }

    /**
     * Receives the chosen range and the type's value; endDate is null for day and month picks.
     */
    public static interface OnConfirmListener {
        void onConfirm(String startDate, String endDate, Integer timeType);
    }

    /**
     * Called instead of the toast when a custom range goes past the day limit.
     */
    public static interface OnOverRangeListener {
        void onOverRange();
    }

    /**
     * Receives the text for a week or month that starts before the allowed range, in place of the
     * toast.
     */
    public static interface OnDateTextListener {
        void onTextSelected(String text);
    }

}
