package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.content.Context;
import android.view.View;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

/**
 * The date-range filter of the list pages: TimeIntervalDialog whose left button is a reset. With a
 * reset listener the button runs it (the caller clears its range and closes the dialog); without
 * one it only closes, like TimeIntervalDialog's cancel.
 */
public class TimeIntervalPicker extends TimeIntervalDialog {

    private WheelAdapter dateAdapter;
    private View.OnClickListener onResetListener;

    public TimeIntervalPicker(Context context) {
        super(context);
        getBinding().cancelButton.setOnClickListener(this::onResetClick);
    }

    private void onResetClick(View v) {
        if (onResetListener != null) {
            onResetListener.onClick(v);
        } else {
            dismiss();
        }
    }

    public String getTitleText() {
        return getBinding().titleText.getText().toString();
    }

    public String getResetText() {
        return getBinding().cancelButton.getText().toString();
    }

    public void setResetText(String resetText) {
        getBinding().cancelButton.setText(resetText);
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

    public void setOnResetListener(View.OnClickListener onResetListener) {
        this.onResetListener = onResetListener;
    }
}
