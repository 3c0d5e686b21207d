/*
 * Picks a start and an end time of day as "hour:minute" strings on a two-column wheel that a start
 * tab and an end tab share; editingStart decides which string a wheel change writes. The start
 * defaults to the current time. The end stays unset until the wheel moves on the end tab or
 * setEndTime is called. readTimeFromList builds the strings from the wheel's item labels, and
 * applyTime splits them on ":" to move the wheel back. Confirm refuses an empty end and otherwise
 * passes both strings to the registered listener.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ngboss.AppResources.ColorRes;
import com.sankuai.ngboss.AppResources.StringRes;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DialogTimeOfDayBinding;
import com.sankuai.ngboss.ui.wheel.bean.TimeItem;
import com.sankuai.ngboss.ui.wheel.dataAdapter.TimeWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimeOfDayDialog extends WheelDialogBase {

    private DialogTimeOfDayBinding binding;

    private TimeWheelAdapter timeAdapter = new TimeWheelAdapter(2);
    /**
     * Starts as the current time shown in the label, until setStartTime is called or the wheel
     * moves.
     */
    private String startTime;
    /**
     * Stays null until it is set; applyTime shows the current time on the wheel for an empty
     * value.
     */
    private String endTime;
    /**
     * true while the start tab is active.
     */
    private boolean editingStart = true;

    /**
     * Confirm calls this directly, so it has to be registered before the user can press confirm.
     */
    private OnTimeOfDayConfirmListener listener;

    public TimeOfDayDialog(Context context) {
        super(context);
        binding = DialogTimeOfDayBinding.inflate(LayoutInflater.from(context), null, true);

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        startTime = new SimpleDateFormat("HH:mm").format(new Date());
        binding.startTimeText.setText(startTime);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.startTimeText.setOnClickListener(this::onStartTimeClick);
        binding.endTimeText.setOnClickListener(this::onEndTimeClick);
        binding.timePicker.setOnSelectedChangeListener(this::onTimeSelected);
        // The wheel gets its adapter here, before setStartSelected moves it.
        binding.timePicker.setDataSourceWithFocus(timeAdapter, false, 0, 0);
        binding.timePicker.setVisibleCount(2);

        // startTime holds the current time here, so applyTime places the wheel on the current time.
        setStartSelected(true);

        setContentView(binding.getRoot());
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // An empty or null end blocks confirm with a toast; the start is not checked because it
        // always starts with a value.
        if (StringUtils.isEmpty(endTime)) {
            ToastUtils.INSTANCE.showLongToast(ResourceUtils.getString(StringRes.ng_dish_time_interval_choose_end_time));
            return;
        }
        listener.onConfirm(startTime, endTime);
    }

    private void onStartTimeClick(View view) {
        setStartSelected(true);
    }

    private void onEndTimeClick(View view) {
        setStartSelected(false);
    }

    private void onTimeSelected(ArrayList list) {
        if (editingStart) {
            // An empty wheel list yields "", which a later confirm treats as no end chosen.
            startTime = readTimeFromList(list);
            binding.startTimeText.setText(startTime);
        } else {
            endTime = readTimeFromList(list);
            binding.endTimeText.setText(endTime);
        }
    }

    private void setStartSelected(boolean startSelected) {
        // The flag is set first so the branch below and later wheel changes target the same tab.
        // On the end tab with no end time, the wheel shows the current time while endTime stays
        // null.
        editingStart = startSelected;
        if (startSelected) {
            binding.startTimeText.setTextColor(getContext().getResources().getColor(ColorRes.NGLinkColor));
            applyTime(startTime);
            binding.endTimeText.setTextColor(getContext().getResources().getColor(ColorRes.NGTitleColor));
        } else {
            binding.startTimeText.setTextColor(getContext().getResources().getColor(ColorRes.NGTitleColor));
            applyTime(endTime);
            binding.endTimeText.setTextColor(getContext().getResources().getColor(ColorRes.NGLinkColor));
        }
    }

    private String readTimeFromList(ArrayList list) {
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }
        // The hour and minute labels are joined with a colon; labels "08" and "45" give "08:45".
        return ((TimeItem) list.get(0)).getLabel() + ":" + ((TimeItem) list.get(1)).getLabel();
    }

    private void applyTime(String text) {
        // An empty text is replaced by the current time, so the wheel always gets a position.
        if (StringUtils.isEmpty(text)) {
            text = new SimpleDateFormat("HH:mm").format(new Date());
        }
        String[] texts = text.split(":");
        // Each part that is not a number becomes 0; "14:05" moves the wheel to hour 14, minute 5.
        binding.timePicker.setCurrentSelected(NumberUtils.parseInt(texts[0], 0), NumberUtils.parseInt(texts[1], 0));
    }

    /**
     * The label always updates. The wheel follows only while the start tab is active.
     */
    public void setStartTime(String startTime){
        this.startTime = startTime;
        binding.startTimeText.setText(startTime);
        if (editingStart) {
            applyTime(startTime);
        }
    }

    /**
     * The label always updates, and the wheel follows only while the end tab is active.
     */
    public void setEndTime(String endTime){
        this.endTime = endTime;
        binding.endTimeText.setText(endTime);
        if (!editingStart) {
            applyTime(this.endTime);
        }
    }

    public void setTitleText(String content) {
        binding.titleText.setText(content);
    }

    public void setOnConfirmListener(OnTimeOfDayConfirmListener listener){
        this.listener = listener;
    }

    public interface OnTimeOfDayConfirmListener{
        void onConfirm(String startTime, String endTime);
    }

    public void setOnSelectTimeRangeListener(SelectTimeRangeListener listener) {
        // Registers the subtype as the normal confirm listener; its default onConfirm forwards to
        // onSelectTimeRange.
        setOnConfirmListener(listener);
    }

    /** The confirm listener under the name the React Native bridge gives it. */
    public interface SelectTimeRangeListener extends OnTimeOfDayConfirmListener {
        /**
         * Receives the same two strings that onConfirm would.
         */
        void onSelectTimeRange(String startTime, String endTime);

        @Override
        default void onConfirm(String startTime, String endTime) {
            onSelectTimeRange(startTime, endTime);
        }
    }
}
