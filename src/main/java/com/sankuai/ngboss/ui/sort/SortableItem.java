package com.sankuai.ngboss.ui.sort;

/**
 * An item that NGSortView lists and reorders.
 */
public interface SortableItem {
    String getItemName();

    String getItemId();
}
