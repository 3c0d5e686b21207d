package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.app.Dialog;

/**
 * A dialog button's listener written as onClick; the dialogs call it as a DialogClickListener.
 */
public interface DialogListener extends DialogClickListener {
    void onClick(Dialog dialog);

    @Override
    default void onDialogClick(Dialog dialog) {
        onClick(dialog);
    }
}
