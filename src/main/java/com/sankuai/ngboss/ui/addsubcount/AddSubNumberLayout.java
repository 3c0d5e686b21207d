/*
 * A counter widget that inflates its data-bound layout and keeps the count, step and bounds in
 * public observable fields. The add and sub handlers change the count by one step. Each accepted
 * change sets the value first and then calls the optional ValueChangeListener. An optional
 * AvailableChecker can veto increments only. Bounds come from the setters or from the
 * minValue/maxValue binding attributes, and only the click handlers enforce them.
 */
package com.sankuai.ngboss.ui.addsubcount;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.widgets.R;
import com.sankuai.ngboss.widgets.databinding.AddSubNumberBinding;

public class AddSubNumberLayout extends LinearLayout {
    public ObservableInt value = new ObservableInt(0);
    public ObservableInt step = new ObservableInt(1);
    public ObservableInt minValue = new ObservableInt(0);
    public ObservableInt maxValue = new ObservableInt(Integer.MAX_VALUE);
    public ObservableBoolean canHandle = new ObservableBoolean(true);

    private Context context;
    private ValueChangeListener valueChangeListener;

    private AvailableChecker availableChecker;

    private AddSubNumberBinding binding;

    public AddSubNumberLayout(Context context) {
        this(context, null);
    }

    public AddSubNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // In the layout editor nothing is inflated, so binding stays null there.
        if (isInEditMode()) {
            return;
        }

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AddSubNumberBinding.inflate(inflater, this, true);
        // The inflated views are attached under this layout, and the binding gets this view as its
        // layout variable.
        binding.setLayout(this);
    }

    public void onAddClick(View v) {
        // Only increments can be vetoed; onSubClick never asks the checker.
        if (availableChecker != null) {
            if (!availableChecker.isAvaliable()) {
                return;
            }
        }

        final int step = this.step.get();
        // A step that would pass max is dropped rather than clipped: value 8, step 3, max 10 keeps
        // 8 and fires no callback.
        if (value.get() + step <= maxValue.get()) {
            value.set(value.get() + step);

            if (valueChangeListener != null) {
                valueChangeListener.onValueChange();
            }
        }
    }

    public void onSubClick(View v) {
        final int value = this.value.get();
        final int step = this.step.get();

        // Refuses when the value is below one step or the result would fall under min. Value 5,
        // step 3, min 3 gives 2, so it stays 5. Value 2, step 3 stays 2 even when min is negative.
        if (value < step || value - step < minValue.get()) {
            return;
        }
        this.value.set(this.value.get() - this.step.get());

        if (valueChangeListener != null) {
            valueChangeListener.onValueChange();
        }
    }

    public int getValue() {
        return this.value.get();
    }

    /**
     * Sets the value as given, with no min/max check and no listener call.
     */
    public void setValue(int value) {
        this.value.set(value);
    }

    public void setMin(int min) {
        minValue.set(min);
    }

    public void setMax(int max) {
        maxValue.set(max);
    }

    /**
     * Lets layouts set the bounds through the minValue and maxValue binding attributes.
     */
    @BindingAdapter({"minValue"})
    public static void setMinValue(AddSubNumberLayout layout, int min) {
        layout.setMin(min);
    }

    @BindingAdapter({"maxValue"})
    public static void setMaxValue(AddSubNumberLayout layout, int max) {
        layout.setMax(max);
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle.set(canHandle);
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    public interface ValueChangeListener {
        void onValueChange();
    }

    public void setOnAvaliableCheckListener(AvailableChecker checker) {
        availableChecker = checker;
    }

    public interface AvailableChecker {
        boolean isAvaliable();
    }

    /**
     * 设置倍数可否被修改
     *
     * @param isEnable 是否允许修改倍数
     */
    public void setStepEnable(boolean isEnable) {
        // Greys the step text and hides both buttons with INVISIBLE, so they keep their space;
        // needs the binding inflated by the constructor.
        this.binding.stepText.setTextColor(context.getResources().getColor(isEnable ? R.color.NGTitleColor : R.color.NGDisableTextColor));
        this.binding.stepSubButton.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        this.binding.stepAddButton.setVisibility(!isEnable ? View.INVISIBLE : View.VISIBLE);
    }
}
