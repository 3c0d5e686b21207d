package com.sankuai.ngboss.baselibrary.ui.dialog;

/**
 * The one-button alert (the message dialog) under the name some pages build it by.
 */
public final class NgAlertDialog {
    private NgAlertDialog() {
    }

    public static MessageDialog.Builder builder() {
        return MessageDialog.builder();
    }
}
