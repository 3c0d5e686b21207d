package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

/**
 * The date-range filter of a list page: the interval dialog with a title, whose left button
 * resets the filter (onResetListener) instead of only closing the dialog.
 */
public class TimeIntervalPicker extends TimeIntervalDialog {

    private String titleText;
    private String resetText;
    private WheelAdapter dateAdapter;
    private View.OnClickListener onResetListener;

    public TimeIntervalPicker(Context context) {
        super(context);
    }

    public String getTitleText() {
        return titleText;
    }

    @Override
    public void setTitleText(String title) {
        this.titleText = title;
        super.setTitleText(title);
    }

    public String getResetText() {
        return resetText;
    }

    public void setResetText(String text) {
        this.resetText = text;
        ((TextView) getBinding().cancelButton).setText(text);
    }

    public WheelAdapter getDateAdapter() {
        return dateAdapter;
    }

    @Override
    public void setDateAdapter(WheelAdapter adapter) {
        this.dateAdapter = adapter;
        super.setDateAdapter(adapter);
    }

    public View.OnClickListener getOnResetListener() {
        return onResetListener;
    }

    public void setOnResetListener(View.OnClickListener listener) {
        this.onResetListener = listener;
        bindListeners();
    }

    /**
     * Points the left button at the reset listener; without one it closes the dialog.
     */
    public void bindListeners() {
        getBinding().cancelButton.setOnClickListener(onResetListener != null ? onResetListener : v -> dismiss());
    }
}
