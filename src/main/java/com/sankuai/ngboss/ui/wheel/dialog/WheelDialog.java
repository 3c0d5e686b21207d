package com.sankuai.ngboss.ui.wheel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one to three wheels from a WheelAdapter; turning a wheel refills the
 * wheels after it. Confirm hands the item of each wheel to the listener; cancel closes.
 */
public class WheelDialog<T> extends WheelDialogBase {
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final LinearLayout wheels;
    private final List<NumberPicker> pickers = new ArrayList<>();
    private final List<ArrayList<T>> columns = new ArrayList<>();
    private WheelAdapter<T> adapter;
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
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirmView);
        root.addView(header);
        wheels = new LinearLayout(context);
        root.addView(wheels);
        setContentView(root);
        cancelView.setOnClickListener(v -> {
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

    /**
     * The wheels' items, each wheel turned to the given row (the adapter's default row for the
     * first when none is given). linked is kept for the callers' signature; later wheels always
     * follow the earlier ones.
     */
    public void setAdapter(WheelAdapter<T> adapter, boolean linked, int... selected) {
        this.adapter = adapter;
        int[] rows = selected.length == 0 ? new int[]{adapter.getDefaultIndex()} : selected;
        fill(0, rows);
    }

    public void setDataAdapter(WheelAdapter<T> adapter, boolean linked, int... selected) {
        setAdapter(adapter, linked, selected);
    }

    public void setSelectedIndexes(int[] rows) {
        if (adapter != null) {
            fill(0, rows);
        }
    }

    public void setSelectedPositions(int[] rows) {
        setSelectedIndexes(rows);
    }

    public void setSelected(int[] rows) {
        setSelectedIndexes(rows);
    }

    public void setSelectedIndex(int row) {
        setSelectedIndexes(new int[]{row});
    }

    /**
     * Fills the wheels from column on, turning each to its row in rows (0 when missing).
     */
    private void fill(int column, int[] rows) {
        while (columns.size() > column) {
            columns.remove(columns.size() - 1);
        }
        for (int c = column; c < 3; c++) {
            ArrayList<T> items = c == 0 ? adapter.getFirstLevelData()
                    : c == 1 ? adapter.getSecondLevelData(selectedAt(0))
                    : adapter.getThirdLevelData(selectedAt(0), selectedAt(1));
            if (items == null || items.isEmpty()) {
                break;
            }
            columns.add(items);
            NumberPicker picker = pickerAt(c);
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = adapter.getItemText(items.get(i));
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            int row = c < rows.length ? rows[c] : 0;
            picker.setValue(Math.max(0, Math.min(row, texts.length - 1)));
        }
        for (int c = 0; c < pickers.size(); c++) {
            pickers.get(c).setVisibility(c < columns.size() ? NumberPicker.VISIBLE : NumberPicker.GONE);
        }
    }

    private NumberPicker pickerAt(int column) {
        while (pickers.size() <= column) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setWrapSelectorWheel(false);
            final int index = pickers.size();
            picker.setOnValueChangedListener((p, oldRow, newRow) -> onWheelTurned(index));
            pickers.add(picker);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return pickers.get(column);
    }

    private void onWheelTurned(int column) {
        int[] rows = new int[pickers.size()];
        for (int c = 0; c < rows.length; c++) {
            rows[c] = pickers.get(c).getValue();
        }
        fill(column + 1, rows);
        if (column == 0 && listener != null) {
            listener.onPickerScroll(selectedAt(0));
        }
    }

    private T selectedAt(int column) {
        return column < columns.size() ? columns.get(column).get(pickers.get(column).getValue()) : null;
    }

    /**
     * The chosen row of each wheel.
     */
    public int[] getSelectedIndices() {
        int[] rows = new int[pickers.size()];
        for (int c = 0; c < rows.length; c++) {
            rows[c] = pickers.get(c).getValue();
        }
        return rows;
    }

    /**
     * The chosen item of each wheel.
     */
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> selected = new ArrayList<>();
        for (int c = 0; c < columns.size(); c++) {
            selected.add(selectedAt(c));
        }
        return selected;
    }

    private void confirm() {
        if (listener == null) {
            dismiss();
            return;
        }
        ArrayList<T> selected = getSelectedItems();
        listener.onConfirm(selected, this);
        listener.onSelected(selected, this);
        listener.onPositive(selected, this);
        listener.onConfirm(selected.isEmpty() ? null : selected.get(0));
    }
}
