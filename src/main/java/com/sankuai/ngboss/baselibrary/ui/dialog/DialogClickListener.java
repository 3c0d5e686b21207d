/*
 * Callback for a dialog button tap that receives the dialog itself, so the listener decides
 * whether and when to dismiss it.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.app.Dialog;

public interface DialogClickListener {
    void onDialogClick(Dialog dialog);
}
