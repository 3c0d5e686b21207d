/*
 * Lays out a header of cancel, title and confirm above an NGWheelPickerView, and every getter
 * reads the selection back from the picker. firstItem remembers the first wheel's item so that
 * turning a later wheel does not call onPickerScroll; setAdapter and setSelectedIndexes set it
 * again without calling the listener. Confirm passes the same selection to four listener callbacks
 * in turn and, while a listener is set, leaves closing the dialog to it; cancel closes first and
 * then tells the listener. Many setters are aliases of one method.
 */
package com.sankuai.ngboss.ui.wheel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.ui.wheel.NGWheelPickerView;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * A bottom dialog with one to three wheels from a WheelAdapter; turning a wheel refills the
 * wheels after it. Confirm hands the item of each wheel to the listener; cancel closes.
 */
public class WheelDialog<T> extends WheelDialogBase {
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final NGWheelPickerView wheels;
    /**
     * Compared by reference with the newest first item; null when no wheel has items.
     */
    private Object firstItem;
    private WheelDialogListener<T> listener;

    public WheelDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(16), dp(12), dp(16), dp(12));
        cancelView = new TextView(context);
        cancelView.setText("取消");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setTextColor(Color.parseColor("#FF6000"));
        header.addView(cancelView);
        // Width 0 with weight 1 lets the title fill the space between cancel and confirm.
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirmView);
        root.addView(header);
        wheels = new NGWheelPickerView(context);
        root.addView(wheels);
        // The picker calls back only after a user turns a wheel, not after the fills that
        // setAdapter or setSelectedIndexes cause.
        wheels.setOnSelectedChangeListener(this::onWheelTurned);
        setContentView(root);
        cancelView.setOnClickListener(v -> {
            // The dialog closes before onCancel runs, so the listener finds it already dismissed.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(v -> confirm());
    }

    private int dp(float value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setDialogTitle(CharSequence title) {
        setTitle(title);
    }

    /**
     * The text above the wheels, in the title's place.
     */
    public void setPromptText(CharSequence text) {
        setTitle(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmView.setText(text);
    }

    public void setPositiveText(CharSequence text) {
        setConfirmText(text);
    }

    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    public void setListener(WheelDialogListener<T> listener) {
        this.listener = listener;
    }

    public void setOnWheelListener(WheelDialogListener<T> listener) {
        setListener(listener);
    }

    public void setWheelListener(WheelDialogListener<T> listener) {
        setListener(listener);
    }

    public void setOnConfirmListener(WheelDialogListener<T> listener) {
        setListener(listener);
    }

    public void setOnSelectListener(WheelDialogListener<T> listener) {
        setListener(listener);
    }

    /**
     * The wheels' items, each wheel turned to the given row (the adapter's default row for the
     * first when none is given). linked is kept for the callers' signature; later wheels always
     * follow the earlier ones.
     */
    public void setAdapter(WheelAdapter<T> adapter, boolean linked, int... selected) {
        wheels.setDataSourceWithFocus(adapter, linked, selected);
        // Sets the baseline again, so the next turn calls onPickerScroll only if the first item
        // then differs from this one.
        firstItem = getSelectedItems().isEmpty() ? null : getSelectedItems().get(0);
    }

    public void setDataAdapter(WheelAdapter<T> adapter, boolean linked, int... selected) {
        setAdapter(adapter, linked, selected);
    }

    public void setData(WheelAdapter<T> adapter, boolean linked, int... selected) {
        setAdapter(adapter, linked, selected);
    }

    public void setDataProvider(WheelAdapter<T> adapter, boolean linked, int... selected) {
        setAdapter(adapter, linked, selected);
    }

    public void setCurrentIndex(int[] rows) {
        setSelectedIndexes(rows);
    }

    public void setSelectedIndexes(int[] rows) {
        wheels.setCurrentSelected(rows);
        firstItem = getSelectedItems().isEmpty() ? null : getSelectedItems().get(0);
    }

    public void setSelectedPositions(int[] rows) {
        setSelectedIndexes(rows);
    }

    public void setSelected(int[] rows) {
        setSelectedIndexes(rows);
    }

    public void setSelectedIndex(int row) {
        // Only the first wheel's row is given; the later wheels fall back to row 0.
        setSelectedIndexes(new int[]{row});
    }

    /**
     * The chosen row of each wheel.
     */
    public int[] getSelectedIndices() {
        return wheels.getSelectedIndices();
    }

    /**
     * The chosen item of each wheel.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<T> getSelectedItems() {
        // Unchecked: the items are whatever the adapter produced, taken as T.
        return (ArrayList<T>) wheels.getCurrentSelected();
    }

    /**
     * The listener hears when the first wheel stops on another item.
     */
    @SuppressWarnings("unchecked")
    private void onWheelTurned(ArrayList selected) {
        Object first = selected.isEmpty() ? null : selected.get(0);
        // The comparison is by reference: the picker refills only the wheels after the one turned,
        // so turning a later wheel leaves the first item the same object.
        if (first != firstItem) {
            firstItem = first;
            if (listener != null) {
                listener.onPickerScroll((T) first);
            }
        }
    }

    private void confirm() {
        if (listener == null) {
            dismiss();
            return;
        }
        ArrayList<T> selected = getSelectedItems();
        // The first three calls get the same list, and the last gets only the first wheel's item,
        // or null when no wheel shows.
        listener.onConfirm(selected, this);
        listener.onSelected(selected, this);
        listener.onPositive(selected, this);
        listener.onConfirm(selected.isEmpty() ? null : selected.get(0));
    }
}
