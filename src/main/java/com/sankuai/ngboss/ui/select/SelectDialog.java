package com.sankuai.ngboss.ui.select;

/**
 * A single selection: a tap chooses that item in place of the last.
 */
public class SelectDialog<T extends SelectableItem> extends SelectData<T> {
    private T selected;

    public T getSelected() {
        return selected;
    }

    public T getSelectedItem() {
        return selected;
    }

    public void setSelectedItem(T item) {
        selected = item;
    }

    public void setSelected(T item) {
        selected = item;
    }

    @Override
    public boolean isSelected(T item) {
        return item != null && item.equals(selected);
    }

    @Override
    public void select(int index) {
        selected = getItems().get(index);
    }
}
