package com.sankuai.ngboss.ui.select;

/**
 * An item that NGSelectView lists.
 */
public interface SelectableItem {
    String getItemName();

    /**
     * A second line under the name; none by default.
     */
    default String getNoteName() {
        return null;
    }

    /**
     * A text shown at the end of the row; none by default.
     */
    default String getAttribute() {
        return "";
    }

    /**
     * An item the store's version does not support is shown greyed and cannot be chosen.
     */
    default boolean isLowVersion() {
        return false;
    }
}
