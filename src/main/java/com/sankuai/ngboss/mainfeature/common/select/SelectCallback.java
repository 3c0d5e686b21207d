/*
 * Lets SelectFragment veto a confirmation and report confirms and item selections.
 */
package com.sankuai.ngboss.mainfeature.common.select;

public interface SelectCallback {
    void onConfirm();

    default boolean canConfirm() {
        return true;
    }

    default void onItemSelect(int position) {
    }
}
