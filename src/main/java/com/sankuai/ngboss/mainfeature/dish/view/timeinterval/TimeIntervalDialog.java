/*
 * Picks a start and an end date on one three-column year/month/day wheel that the two tabs share:
 * mode 1 edits the start and mode 2 edits the end. Each wheel change writes the active tab's label
 * and millisecond field. endTime uses 0 for "not chosen yet" and -1 for "no exact end". Confirm
 * refuses 0 and otherwise passes both values to the listener. setDateAdapter has to come before
 * setStartTime, switchMode or any mode-2 redraw, because computeSelectedIndices reads the adapter.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ngboss.AppResources.ColorRes;
import com.sankuai.ngboss.AppResources.StringRes;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DialogDateIntervalBinding;
import com.sankuai.ngboss.ui.wheel.NGWheelPickerView;
import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeIntervalDialog extends WheelDialogBase {

    private DialogDateIntervalBinding binding;

    /**
     * Provides the year, month and day columns; computeSelectedIndices looks up positions in it,
     * so it must be set before the wheel is positioned.
     */
    private WheelAdapter dateAdapter;
    /**
     * Starts as the current instant; after a wheel change it becomes local midnight of the
     * selected date.
     */
    private long startTime;
    // 0: not chosen yet, -1: no exact end time
    private long endTime;
    /**
     * 1 means the start tab is active and 2 the end tab; this picks which field wheel changes
     * write and what updatePickerState shows.
     */
    private int mode = 1;
    private boolean allowNoExactTime = true;

    /**
     * Holds the positions computed for the latest setStartTime call.
     */
    private int[] selectedIndices;

    public TimeIntervalDialog(Context context) {
        super(context);
        binding = DialogDateIntervalBinding.inflate(LayoutInflater.from(context), null, false);
        // The start label shows today's date and link colour because the dialog opens in mode 1.
        binding.startDateText.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        binding.startDateText.setTextColor(ContextCompat.getColor(context, ColorRes.NGLinkColor));
        binding.endDateText.setText(getContext().getString(StringRes.ng_dialog_end_time));
        binding.endDateText.setTextColor(ContextCompat.getColor(context, ColorRes.NGTitleColor));
        binding.noExactTimeHint.setVisibility(View.INVISIBLE);

        // This runs before the two-argument constructor can change the flag, so it sees the
        // initial true; that constructor repeats the branch with the real value.
        if (!allowNoExactTime) {
            binding.exactTimeSwitch.setVisibility(View.INVISIBLE);
        } else {
            binding.exactTimeSwitch.setVisibility(View.GONE);
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        startTime = System.currentTimeMillis();
        binding.exactTimeSwitch.setOnClickListener(this::onNoExactTimeToggle);

        bindListeners();
        // In mode 1 updatePickerState only shows the wheel and returns early, so the constructor
        // never reads dateAdapter and works before setDateAdapter.
        updatePickerState(true, startTime);

        setContentView(binding.getRoot());
    }

    public TimeIntervalDialog(Context context, boolean allowNoExactTime) {
        this(context);
        this.allowNoExactTime = allowNoExactTime;

        if (!allowNoExactTime) {
            binding.exactTimeSwitch.setVisibility(View.INVISIBLE);
        } else {
            binding.exactTimeSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * From -1 it returns to the wheel's current date as midnight millis; from any other value it
     * marks "no exact end" and shows that label. The redraw then hides the wheel only for -1.
     */
    private void onNoExactTimeToggle(View view) {
        if (endTime == -1) {
            endTime = getSelectedTimeMillis();
        } else {
            endTime = -1;
            binding.endDateText.setText(getContext().getResources().getText(StringRes.ng_dish_time_interval_no_exact_time));
        }
        updatePickerState(endTime != -1, endTime);
    }

    public void setTitleText(String title) {
        binding.titleText.setText(title);
    }

    public void setDateAdapter(WheelAdapter adapter) {
        this.dateAdapter = adapter;
    }

    /**
     * A time of 0 is read as now. The wheel gets the adapter and focus only while mode is 1, and
     * switchMode(1) then repositions it and sets the tab colours.
     */
    public void setStartTime(long time) {
        this.selectedIndices = computeSelectedIndices(time);
        this.startTime = time;
        if (mode == 1) {
            binding.datePicker.setDataSourceWithFocus(this.dateAdapter, false, selectedIndices);
        }
        switchMode(1);
    }

    /**
     * Only the label follows the value here: 0 shows the end-time prompt, -1 shows the no-exact
     * label, and anything else shows the formatted date. The wheel moves on the next switch to
     * mode 2.
     */
    public void setEndTime(long time){
        this.endTime = time;
        if(endTime == 0) {
            binding.endDateText.setText(ResourceUtils.getString(StringRes.ng_dish_time_interval_end_time));
        } else if(endTime == -1) {
            binding.endDateText.setText(getContext().getResources().getText(StringRes.ng_dish_time_interval_no_exact_time));
        } else {
            binding.endDateText.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(endTime)));
        }
    }

    public void bindListeners(){
        binding.startDateText.setOnClickListener(this::onDateTabClick);
        binding.endDateText.setOnClickListener(this::onTimeTabClick);

        // Any wheel change overwrites the field of the active tab. In mode 2, picking a date
        // replaces an earlier -1 with a real time.
        binding.datePicker.setOnSelectedChangeListener(new NGWheelPickerView.OnSelectedChangeListener() {
            @Override
            public void onSelectedChanged(ArrayList list) {
                if(mode == 1) {
                    binding.startDateText.setText(getSelectedTimeText());
                    startTime = getSelectedTimeMillis();
                } else if(mode == 2) {
                    binding.endDateText.setText(getSelectedTimeText());
                    endTime = getSelectedTimeMillis();
                }
            }
        });
    }

    private void onDateTabClick(View v) {
        switchMode(1);
    }

    private void onTimeTabClick(View v) {
        switchMode(2);
    }

    public void setOnConfirmListener(OnIntervalConfirmListener listener){
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(listener, v));
    }

    private void onConfirmClick(OnIntervalConfirmListener listener, View v) {
        // Only an unset end is refused; -1 goes to the listener unchanged, and startTime always
        // has a value.
        if (endTime == 0) {
            ToastUtils.INSTANCE.showLongToast(ResourceUtils.getString(StringRes.ng_dish_time_interval_choose_end_time));
            return;
        }
        listener.onConfirm(startTime, endTime);
    }

    private void switchMode(int mode) {
        this.mode = mode;
        if(mode == 1) {
            binding.startDateText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.NGLinkColor));
            binding.endDateText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.NGTitleColor));
            binding.datePicker.setCurrentSelected(computeSelectedIndices(startTime));

            if (allowNoExactTime) {
                binding.exactTimeSwitch.setVisibility(View.INVISIBLE);
            } else {
                binding.exactTimeSwitch.setVisibility(View.GONE);
            }
            updatePickerState(true, startTime);
        } else if(mode == 2) {
            // An unset end is set to now so the wheel has a position to show; after this, confirm
            // no longer blocks even if the wheel never moves.
            if (endTime == 0) {
                endTime = System.currentTimeMillis();
            }
            binding.startDateText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.NGTitleColor));
            binding.endDateText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.NGLinkColor));

            if (!allowNoExactTime) {
                binding.exactTimeSwitch.setVisibility(View.GONE);
            } else {
                binding.exactTimeSwitch.setVisibility(View.VISIBLE);
            }
            // -1 hides the wheel behind the hint; any other value positions the wheel on that
            // date.
            updatePickerState(endTime != -1, endTime);
        }
    }

    /**
     * Joins the column values with "-" after the first two columns and parses them with the
     * "yyyy-MM-dd" pattern in the default time zone, which gives midnight of that day.
     */
    private long getSelectedTimeMillis() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < binding.datePicker.getCurrentSelected().size(); i++) {
            WheelItem item = (WheelItem) binding.datePicker.getCurrentSelected().get(i);
            int index = 30;
            if (item == null) {
                // A null column item is replaced by the month length that getMaxDay derives from
                // the year and month items.
                index = NumberWheelAdapter.getMaxDay((WheelItem) binding.datePicker.getCurrentSelected().get(0), (WheelItem) binding.datePicker.getCurrentSelected().get(1));

            }
            if (item != null) {
                index = ((WheelItem) binding.datePicker.getCurrentSelected().get(i)).getValue();
            }

            sb.append(index);
            if(i < 2) {
                sb.append("-");
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd")
                .parse(sb.toString(), new ParsePosition(0)).getTime();
    }

    /**
     * Builds the label the same way as getSelectedTimeMillis but with "/" separators and the raw,
     * unpadded values.
     */
    private String getSelectedTimeText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < binding.datePicker.getCurrentSelected().size(); i++) {
            WheelItem item = (WheelItem) binding.datePicker.getCurrentSelected().get(i);
            int index = 30;
            if (item == null) {
                index = NumberWheelAdapter.getMaxDay((WheelItem) binding.datePicker.getCurrentSelected().get(0), (WheelItem) binding.datePicker.getCurrentSelected().get(1));

            }
            if (item != null) {
                index = ((WheelItem) binding.datePicker.getCurrentSelected().get(i)).getValue();
            }
            sb.append(index);
            if(i < 2) {
                sb.append("/");
            }
        }
        return sb.toString();
    }

    private int[] computeSelectedIndices(long time){
        // Zero is read as the current time, so an unset end still maps to a real date.
        long realTime = time == 0 ? System.currentTimeMillis() : time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(realTime);

        WheelItem year = new WheelItem(calendar.get(Calendar.YEAR), 0);
        // Calendar months count from 0, so 1 is added to match the wheel's 1-based months.
        WheelItem month = new WheelItem(calendar.get(Calendar.MONTH) + 1, 1);
        WheelItem day = new WheelItem(calendar.get(Calendar.DATE), 2);
        // Each index defaults to the last entry of its column, so a year, month or day the adapter
        // lacks lands on that column's end.
        int[] selectedIndices = new int[]{dateAdapter.getFirstItems().size() - 1, dateAdapter.getSecondItems(year).size() - 1, dateAdapter.getThirdItems(year, month).size() - 1};

        // Matching uses contains and indexOf, which rely on WheelItem equality with the freshly
        // built items.
        if(dateAdapter.getFirstItems().contains(year)) {
            selectedIndices[0] = dateAdapter.getFirstItems().indexOf(year);
        }
        if(dateAdapter.getSecondItems(year).contains(month)) {
            selectedIndices[1] = dateAdapter.getSecondItems(year).indexOf(month);
        }
        if(dateAdapter.getThirdItems(year, month).contains(day)) {
            selectedIndices[2] = dateAdapter.getThirdItems(year, month).indexOf(day);
        }
        return selectedIndices;
    }

    private void updatePickerState(boolean needNoTime, long initTime) {
        // Outside mode 2 the wheel is always shown and both arguments are ignored.
        if(mode != 2) {
            binding.datePicker.setVisibility(View.VISIBLE);
            binding.noExactTimeHint.setVisibility(View.INVISIBLE);

            if (allowNoExactTime) {
                binding.exactTimeSwitch.setVisibility(View.INVISIBLE);
            } else {
                binding.exactTimeSwitch.setVisibility(View.GONE);
            }
            return;
        }
        // needNoTime false hides the wheel, shows the hint and labels the switch for going back to
        // an exact time; true positions the wheel at initTime and offers "no exact time".
        if(needNoTime != true) {
            binding.noExactTimeHint.setVisibility(View.VISIBLE);
            binding.datePicker.setVisibility(View.INVISIBLE);
            binding.exactTimeSwitch.setText(getContext().getResources().getText(StringRes.ng_dish_time_interval_exact_time));
        } else {
            binding.datePicker.setVisibility(View.VISIBLE);
            binding.noExactTimeHint.setVisibility(View.INVISIBLE);
            binding.datePicker.setCurrentSelected(computeSelectedIndices(initTime));
            binding.exactTimeSwitch.setText(getContext().getResources().getText(StringRes.ng_dish_time_interval_no_exact_time));
        }
    }

    /**
     * Gives subclasses access to the layout's views.
     */
    protected DialogDateIntervalBinding getBinding() {
        return binding;
    }

    public void setStartEnabled(boolean enable) {
        // Disabling first moves to the end tab, so the wheel cannot edit the start; enabling
        // restores the title colour even when the start tab is active.
        if (enable == false) {
            switchMode(2);
            binding.startDateText.setEnabled(false);
            binding.startDateText.setTextColor(ResourceUtils.getColor(ColorRes.NGDisableTextColor));
        } else {
            binding.startDateText.setEnabled(true);
            binding.startDateText.setTextColor(ResourceUtils.getColor(ColorRes.NGTitleColor));
        }
    }

    public void setEndEnabled(boolean enable) {
        // Only the label's state and colour change; the mode stays as it is.
        if (enable == false) {
            binding.endDateText.setEnabled(false);
            binding.endDateText.setTextColor(ResourceUtils.getColor(ColorRes.NGDisableTextColor));
        } else {
            binding.endDateText.setEnabled(true);
            binding.endDateText.setTextColor(ResourceUtils.getColor(ColorRes.NGTitleColor));
        }
    }

    /**
     * endTime may be -1, meaning no exact end.
     */
    public interface OnIntervalConfirmListener{
        void onConfirm(long startTime, long endTime);
    }
}
