/*
 * Shows a loading dialog with a message on whatever activity is current and can later dismiss all
 * of them. Both public calls hop to the UI thread before touching dialogs. One dialog is
 * remembered per activity in a weak map, and that entry is dropped again when the dialog is
 * dismissed.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.app.Activity
import com.sankuai.ng.common.utils.CurrentActivity
import android.content.DialogInterface
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object TipDialogManager {

    /**
     * Both the key and the dialog are held weakly, so a finished activity or a collected dialog
     * does not keep an entry alive; a cleared reference reads as null.
     */
    private val dialogRefs = WeakHashMap<Activity, WeakReference<LoadingDialog>>()

    fun show(text: String) {
        ThreadHelper.instance().runOnUiThread {
            showDialog(text)
        }
    }

    private fun showDialog(text: String) {
        val activity = CurrentActivity.getCurrent() ?: return
        var loadingDialog = dialogRefs[CurrentActivity.getCurrent()]?.get()

        // A new dialog is created when none is remembered or the weak reference was cleared; only
        // a new dialog gets a listener that removes its map entry when it is dismissed.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
            loadingDialog.setOnDismissListener { onDialogDismissed(activity, it) }
        }

        loadingDialog.showWithMessage(text)
        // The entry is written again after showing so that a reused dialog stays registered.
        dialogRefs[activity] = WeakReference(loadingDialog)
    }

    private fun onDialogDismissed(activity: Activity, dialogInterface: DialogInterface) {
        dialogRefs.remove(activity)
    }

    fun dismissAll() {
        ThreadHelper.instance().runOnUiThread {
            dismissAllDialogs()
        }
    }

    private fun dismissAllDialogs() {
        for (dialog in dialogRefs.values) {
            dialog.get()?.dismiss()
        }
        // Clearing after the loop drops entries whose dialogs were already collected.
        dialogRefs.clear()
    }
}
