package com.sankuai.ngboss.ui.wheel.wheelview.adapter;

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a wheel picker: a first column, and for linked pickers the second column for a
 * first item and the third for a first and second item (null where there is no such column).
 */
public class WheelAdapter<T> {
    private final ArrayList<T> items = new ArrayList<>();

    public WheelAdapter() {
    }

    public WheelAdapter(List<? extends T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public ArrayList<T> getFirstLevelData() {
        return items;
    }

    public ArrayList<T> getSecondLevelData(T first) {
        return null;
    }

    public ArrayList<T> getThirdLevelData(T first, T second) {
        return null;
    }

    public ArrayList<T> getFirstColumn() {
        return getFirstLevelData();
    }

    public ArrayList<T> getSecondColumn(T first) {
        return getSecondLevelData(first);
    }

    public ArrayList<T> getThirdColumn(T first, T second) {
        return getThirdLevelData(first, second);
    }

    public ArrayList<T> getFirstItems() {
        return getFirstLevelData();
    }

    public ArrayList<T> getSecondItems(T first) {
        return getSecondLevelData(first);
    }

    public ArrayList<T> getThirdItems(T first, T second) {
        return getThirdLevelData(first, second);
    }

    /**
     * The row to show first in the first column.
     */
    public int getDefaultIndex() {
        return 0;
    }

    public String getItemText(T item) {
        if (item instanceof WheelDataSource) {
            return ((WheelDataSource) item).getContent();
        }
        return String.valueOf(item);
    }
}
