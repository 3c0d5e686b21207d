package com.sankuai.ngboss.ui.select;

import java.util.ArrayList;
import java.util.List;

/**
 * A multiple selection: a tap adds or removes an item.
 */
public class SelectState<T extends SelectableItem> extends SelectData<T> {
    private List<T> selectedItems = new ArrayList<>();

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    /**
     * null clears the selection.
     */
    public void setSelectedItems(List<T> selected) {
        selectedItems = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
    }

    public void setSelected(T item) {
        if (item != null && !selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    /**
     * The item becomes the only one chosen.
     */
    public void setSelectedItem(T item) {
        selectedItems.clear();
        setSelected(item);
    }

    /**
     * Whether the item is among the chosen ones.
     */
    public boolean select(T item) {
        return isSelected(item);
    }

    @Override
    public boolean isSelected(T item) {
        return selectedItems.contains(item);
    }

    @Override
    public void select(int index) {
        T item = getItems().get(index);
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
    }
}
