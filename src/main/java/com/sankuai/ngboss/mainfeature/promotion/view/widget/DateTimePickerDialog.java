/*
 * A dialog with a three-column year, month and day wheel that turns the current selection into
 * epoch milliseconds and hands that number to a listener on confirm. Call setAdapter before
 * setSelectedTime, because setSelectedTime fills the wheel from the adapter and looks up indices
 * in it. Every wheel change re-reads the selection into selectedTime. Confirm is refused with a
 * toast while selectedTime is 0, which is also the value given back when the selection cannot be
 * parsed.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DatePickerDialogBinding;
import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerDialog extends WheelDialogBase {


    private DatePickerDialogBinding binding;

    /**
     * A value of 0 means no usable selection; confirmSelection refuses it and computeIndices
     * treats it as "now".
     */
    private long selectedTime = 0;
    private int[] selectedIndices;
    private WheelAdapter adapter;


    public DateTimePickerDialog(Context context) {
        super(context);
        binding = DatePickerDialogBinding.inflate(LayoutInflater.from(context), null, false);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.wheelView.setOnSelectedChangeListener(this::onWheelChanged);
        setContentView(binding.getRoot());
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Recomputes the time on every wheel change, so selectedTime always follows what the wheel
     * shows.
     */
    private void onWheelChanged(ArrayList list) {
        selectedTime = readSelectedTime();
    }

    /**
     * Joins the selected values with "-" after the first two columns and parses the result as
     * yyyy-MM-dd; for selected values Y, M and D the text is "Y-M-D".
     */
    private long readSelectedTime() {
        StringBuilder timePickerValue = new StringBuilder();
        for (int i=0; i < binding.wheelView.getCurrentSelected().size() ;i++){
            // This 30 is always replaced by one of the two branches below.
            int currentValue = 30;
            if (binding.wheelView.getCurrentSelected().get(i) == null){
                // When a column has no selected item, the number that getDayCount returns for the
                // first two selected items is used in its place.
                currentValue = NumberWheelAdapter.getDayCount((WheelItem) binding.wheelView.getCurrentSelected().get(0), (WheelItem) binding.wheelView.getCurrentSelected().get(1));
            }
            if (binding.wheelView.getCurrentSelected().get(i) != null){
                currentValue = ((WheelItem) binding.wheelView.getCurrentSelected().get(i)).getValue();
            }
            timePickerValue.append(currentValue);
            if (i < 2){
                timePickerValue.append("-");
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date parse = simpleDateFormat.parse(timePickerValue.toString(), new ParsePosition(0));
        // ParsePosition parsing returns null rather than throwing on bad text, and that case
        // becomes 0, which blocks confirmation.
        return parse != null ? parse.getTime() : 0;
    }


    /**
     * Needs setAdapter first, since the wheel is filled from the adapter. A time of 0 focuses the
     * wheel on the current date but leaves selectedTime at 0.
     */
    public DateTimePickerDialog setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
        selectedIndices = computeIndices(selectedTime);
        binding.wheelView.setDataSourceWithFocus(adapter, false, selectedIndices);
        this.binding.wheelView.setCurrentSelected(computeIndices(this.selectedTime));
        return this;
    }

    public DateTimePickerDialog setTitleText(String text) {
        binding.titleView.setText(text);
        return this;
    }

    public DateTimePickerDialog setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Until this is called, the confirm button gets no click handler from this class.
     */
    public DateTimePickerDialog setOnConfirmListener(OnConfirmListener listener) {
        binding.confirmButton.setOnClickListener(view -> confirmSelection(listener, view));
        return this;
    }

    /**
     * Does not dismiss the dialog, so closing it after confirm is left to the listener.
     */
    private void confirmSelection(OnConfirmListener listener, View view) {
        if (selectedTime == 0) {
            ToastUtils.INSTANCE.showLongToast(ResourceUtils.getString(R.string.ng_dish_time_interval_choose_end_time));
            return;
        }
        listener.onConfirm(selectedTime);
    }

    /**
     * Turns a time into year, month and day positions in the adapter's three levels. Each level is
     * looked up inside the item picked at the level above it.
     */
    private int[] computeIndices(long selectedTime) {
        long nonNullTime = selectedTime == 0 ? System.currentTimeMillis() : selectedTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nonNullTime);
        WheelItem targetYear = new WheelItem(calendar.get(Calendar.YEAR), 0);
        // Calendar months count from 0, so 1 is added to match the 1-based month values that
        // readSelectedTime parses.
        WheelItem targetMonth = new WheelItem(calendar.get(Calendar.MONTH) + 1, 1);
        WheelItem targetDay = new WheelItem(calendar.get(Calendar.DAY_OF_MONTH), 2);
        int[] indices = new int[3];
        indices[0] = adapter.getFirstLevelData().indexOf(targetYear);
        WheelItem currentYear = (WheelItem) adapter.getFirstLevelData().get(indices[0]);
        indices[1] = adapter.getSecondLevelData((WheelItem) adapter.getFirstLevelData().get(indices[0])).indexOf(targetMonth);
        WheelItem currentMonth = (WheelItem) adapter.getSecondLevelData(currentYear).get(indices[1]);
        indices[2] = adapter.getThirdLevelData(currentYear, currentMonth).indexOf(targetDay);
        return indices;
    }

    /**
     * Empty or null text hides the subtitle, and any other text shows it.
     */
    public DateTimePickerDialog setSubtitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.subtitleView.setVisibility(View.GONE);
        } else {
            binding.subtitleView.setVisibility(View.VISIBLE);
        }
        binding.subtitleView.setText(text);
        return this;
    }


    public interface OnConfirmListener {
        void onConfirm(long time);
    }


}
