package com.sankuai.ngboss.ui.select;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a selection and which of them are chosen.
 */
public abstract class SelectData<T extends SelectableItem> {
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public List<T> getData() {
        return getItems();
    }

    public abstract boolean isSelected(T item);

    /**
     * The item at index was tapped: the selection changes as this kind of selection does.
     */
    public abstract void select(int index);
}
