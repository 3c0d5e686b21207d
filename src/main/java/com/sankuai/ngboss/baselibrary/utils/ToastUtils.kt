/*
 * Shows short or long toasts for a message. The three showMessage overloads take their context
 * from an activity, dialog or view and center the toast on screen. showShortToast and
 * showLongToast use the application context and the default gravity. An empty message is ignored
 * by every entry point.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * @Description 消息提示util
 */
object ToastUtils {
    fun showMessage(activity: Activity, text: String) {
        if (StringUtils.isEmpty(text))
            return
        // The toast is centered on screen with zero offsets.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    fun showMessage(dialog: Dialog, text: String) {
        if (StringUtils.isEmpty(text))
            return
        Toast.makeText(dialog.context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    fun showMessage(v: View, text: String) {
        if (StringUtils.isEmpty(text))
            return
        Toast.makeText(v.context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    fun showLongToast(text: String) {
        showToast(text, Toast.LENGTH_LONG)
    }

    fun showShortToast(text: String) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    private fun showToast(text: String, duration: Int) {
        if (StringUtils.isEmpty(text))
            return
        // Using the application context lets callers without an activity show a toast.
        val toast = Toast.makeText(ApplicationHolder.getApplication(), text, duration)
        toast.show()
    }
}
