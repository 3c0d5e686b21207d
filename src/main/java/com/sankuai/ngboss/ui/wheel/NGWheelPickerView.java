package com.sankuai.ngboss.ui.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One to three wheels side by side from a WheelAdapter; turning a wheel refills the wheels after
 * it and tells the listener the item of each wheel.
 */
public class NGWheelPickerView extends LinearLayout {
    public interface OnSelectedChangeListener {
        void onSelectedChanged(ArrayList list);
    }

    private final List<NumberPicker> pickers = new ArrayList<>();
    private final List<ArrayList> columns = new ArrayList<>();
    private WheelAdapter adapter;
    private int maxColumns = 3;
    private OnSelectedChangeListener listener;

    public NGWheelPickerView(Context context) {
        this(context, null);
    }

    public NGWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * At most this many wheels show.
     */
    public void setVisibleCount(int count) {
        maxColumns = Math.max(1, Math.min(count, 3));
        if (adapter != null) {
            fill(0, getSelectedIndices());
        }
    }

    /**
     * The wheels' items, each wheel turned to the given row (the adapter's default row for the
     * first when none is given). linked is kept for the callers' signature; later wheels always
     * follow the earlier ones.
     */
    public void setDataSourceWithFocus(WheelAdapter adapter, boolean linked, int... selected) {
        this.adapter = adapter;
        fill(0, selected.length == 0 ? new int[]{adapter.getDefaultIndex()} : selected);
    }

    /**
     * Turns each wheel to its row (0 when missing).
     */
    public void setCurrentSelected(int... rows) {
        if (adapter != null) {
            fill(0, rows);
        }
    }

    /**
     * The item of each shown wheel.
     */
    public ArrayList getCurrentSelected() {
        ArrayList selected = new ArrayList<>();
        for (int c = 0; c < columns.size(); c++) {
            selected.add(selectedAt(c));
        }
        return selected;
    }

    /**
     * The row of each wheel.
     */
    public int[] getSelectedIndices() {
        int[] rows = new int[pickers.size()];
        for (int c = 0; c < rows.length; c++) {
            rows[c] = pickers.get(c).getValue();
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private void fill(int column, int[] rows) {
        while (columns.size() > column) {
            columns.remove(columns.size() - 1);
        }
        for (int c = column; c < maxColumns; c++) {
            ArrayList items = c == 0 ? adapter.getFirstLevelData()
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
            pickers.get(c).setVisibility(c < columns.size() ? VISIBLE : GONE);
        }
    }

    private NumberPicker pickerAt(int column) {
        while (pickers.size() <= column) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setWrapSelectorWheel(false);
            final int index = pickers.size();
            picker.setOnValueChangedListener((p, oldRow, newRow) -> onWheelTurned(index));
            pickers.add(picker);
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return pickers.get(column);
    }

    private void onWheelTurned(int column) {
        fill(column + 1, getSelectedIndices());
        if (listener != null) {
            listener.onSelectedChanged(getCurrentSelected());
        }
    }

    private Object selectedAt(int column) {
        return column < columns.size() ? columns.get(column).get(pickers.get(column).getValue()) : null;
    }
}
