package com.sankuai.ngboss.baselibrary.ui.dialog;

/**
 * The confirm dialog under the name some pages build it by.
 */
public final class NgDialog {
    private NgDialog() {
    }

    public static ConfirmDialog.Builder builder() {
        return ConfirmDialog.builder();
    }
}
