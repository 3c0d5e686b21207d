package com.sankuai.ngboss.ui.wheel.dialog;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * Hears a wheel dialog. The confirm button is one event under the names the pages use (each page
 * implements the one it needs): the chosen item of each column, and the dialog, which the page
 * dismisses when it accepts the choice.
 */
public interface WheelDialogListener<T> {
    default void onCancel() {
    }

    default void onConfirm(ArrayList<T> selected, Dialog dialog) {
    }

    default void onSelected(ArrayList<T> selected, Dialog dialog) {
    }

    default void onPositive(ArrayList<T> selected, Dialog dialog) {
    }

    /**
     * The chosen item of the first column.
     */
    default void onConfirm(T selected) {
    }

    /**
     * The first column stopped on an item.
     */
    default void onPickerScroll(T item) {
    }
}
