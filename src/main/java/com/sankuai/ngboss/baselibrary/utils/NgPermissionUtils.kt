/*
 * Checks a runtime permission through the privacy library's permission guard and, when it is not
 * granted, can show a dialog that sends the user to the app's system settings page. A return code
 * above zero counts as granted throughout. An already granted permission answers the callback at
 * once; otherwise the request result comes back through GuardPermissionCallback, which shows the
 * dialog and logs before forwarding. When no guard can be created, the caller is told "not
 * granted" with code -100 and the user is not blocked. Both dialog entry points treat code -2 as a
 * toast only, and any other code as a ConfirmDialog whose text comes from PermissionGroup.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import com.meituan.android.privacy.interfaces.IPermissionCallback
import com.meituan.android.privacy.interfaces.Privacy
import com.sankuai.ngboss.baselibrary.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils.getString

/**
 * 权限检查的封装方法
 *
 */
class NgPermissionUtils {

    companion object {

        /**
         * 请求权限，未授权时伴随弹窗
         */
        fun checkAndRequestPermission(activity: Activity, permissionId: String, businessId: String, callback: PermissionResultCallback) {
            // Delegates with showDialog set to true, so a denial from either the guard or a
            // missing guard ends in the dialog or the toast.
            checkAndRequestPermission(activity, permissionId, businessId, true, callback)
        }

        /**
         * Only checks and never requests. It returns true for a code above zero, and false both
         * for zero or negative codes and when no guard can be created.
         */
        fun hasPermission(activity: Activity, permissionId: String, businessId: String) : Boolean {
            val permissionGuard = Privacy.createPermissionGuard()
            if (permissionGuard != null) {
                return permissionGuard.checkPermission(activity, permissionId, businessId) > 0
            }
            return false
        }

        /**
         * 请求权限，并自定义未授权时是否伴随弹窗
         */
        fun checkAndRequestPermission(activity: Activity, permissionId: String, businessId: String, showDialog: Boolean, callback: PermissionResultCallback) {
            val permissionGuard = Privacy.createPermissionGuard()
            if (permissionGuard != null) {
                // For example, a code of 1 calls the callback right away with no request, while 0
                // or -2 goes on to requestPermission.
                val retCode = permissionGuard.checkPermission(activity, permissionId, businessId)
                val hasPermission = retCode > 0
                if (hasPermission) {
                    callback.onResult(hasPermission, permissionId, retCode)
                } else {
                    // The answer arrives later. GuardPermissionCallback carries showDialog, the
                    // activity and the caller's callback, so the asynchronous result follows the
                    // same dialog and logging rules.
                    permissionGuard.requestPermission(activity, permissionId, businessId, GuardPermissionCallback(showDialog, activity, callback))
                }
            } else {
                if (showDialog) {
                    // -100 is not -2, so a missing guard opens the full settings dialog rather
                    // than the toast.
                    showPermissionDialog(activity, permissionId, -100)
                }
                //不阻断用户操作，但需要上报log记录异常case
                ELog.warn("Privacy-NgPermissionUtils", "checkAndRequestPermission callback hasPermission:false, permissionId:${permissionId}, retCode:-100")
                callback.onResult(false, permissionId, -100)
            }
        }

        /**
         * Adapts the privacy library's two-argument IPermissionCallback to
         * PermissionResultCallback by adding the granted flag derived from retCode.
         */
        private class GuardPermissionCallback(
            private val showDialog: Boolean,
            private val activity: Activity,
            private val callback: PermissionResultCallback
        ) : IPermissionCallback {
            override fun onResult(permissionId: String, retCode: Int) {
                val hasPermission = retCode > 0
                // On denial the dialog is shown first, and the caller's callback runs right after
                // it without waiting for the dialog to close.
                if (showDialog && !hasPermission) {
                    showPermissionDialog(activity, permissionId, retCode)
                }
                if (!hasPermission) {
                    ELog.warn("Privacy-NgPermissionUtils", "checkAndRequestPermission callback hasPermission:${hasPermission}, permissionId:${permissionId}, retCode:${retCode}")
                }
                callback.onResult(hasPermission, permissionId, retCode)
            }
        }

        /**
         * Code -2 returns early with a toast and reports dismissal at once with a null dialog, so
         * listeners that close screens still run. Any other code resolves the single id to a
         * PermissionGroup for the dialog's title and message.
         */
        fun showPermissionDialog(context: Context, permissionId: String, retCode: Int, onDismissListener: DialogInterface.OnDismissListener? = null) {
            if (retCode == -2) {
                //retCode为-2时仅toast提示，不弹设置引导框
                ToastUtils.showLongToast(getString(R.string.ng_permission_denied_static))
                onDismissListener?.onDismiss(null)
                return
            }
            val permissionGroup = PermissionGroup.parse(permissionId)
            showGroupDialog(context, permissionGroup, onDismissListener)
        }

        /**
         * The name that the picker and upload bridges call showPermissionDialog by.
         */
        fun requestPermissions(context: Context, permissionIdArray: Array<String>, retCode: Int, onDismissListener: DialogInterface.OnDismissListener?) {
            showPermissionDialog(context, permissionIdArray, retCode, onDismissListener)
        }

        /** The image picker's hook for denied permissions: the same dialog as showPermissionDialog. */
        @JvmStatic
        fun onPermissionDenied(context: Context, permissionIdArray: Array<String>, retCode: Int, onDismissListener: DialogInterface.OnDismissListener?) {
            showPermissionDialog(context, permissionIdArray, retCode, onDismissListener)
        }

        /**
         * Uses the same -2 toast shortcut, but parsing an array of ids yields a title and message
         * pair instead of a group.
         */
        fun showPermissionDialog(context: Context, permissionIdArray: Array<String>, retCode: Int, onDismissListener: DialogInterface.OnDismissListener?) {
            if (retCode == -2) {
                //retCode为-2时仅toast提示，不弹设置引导框
                ToastUtils.showLongToast(getString(R.string.ng_permission_denied_static))
                onDismissListener?.onDismiss(null)
                return
            }
            val pair = PermissionGroup.parse(permissionIdArray)
            showDialog(context, pair.first, pair.second, onDismissListener)
        }

        private fun showGroupDialog(context: Context, permissionGroup: PermissionGroup, onDismissListener: DialogInterface.OnDismissListener?) {
            showDialog(context, permissionGroup.title, permissionGroup.message, onDismissListener)
        }

        private fun showDialog(context: Context,
                               title: String,
                               message: String,
                               onDismissListener: DialogInterface.OnDismissListener?) {
            // Confirm closes the dialog and then opens settings, while the caller's
            // onDismissListener is handed to the dialog unchanged.
            ConfirmDialog.builder()
                .setTitle(title)
                .setMessage(SpannableStringBuilder(message))
                .setGravity(Gravity.CENTER)
                .setConfirmText(getString(R.string.ng_permission_confirm))
                .setConfirmListener { dialog -> NgPermissionUtils.onConfirmClicked(context, dialog) }
                .setCancelText(getString(R.string.ng_permission_cancel))
                .setDismissListener(onDismissListener)
                .build(context)
                .show()
        }

        private fun onConfirmClicked(context: Context, dialog: Dialog) {
            dialog.dismiss()
            openAppSettings(context)
        }

        /**
         * 打开App权限设置界面
         */
        private fun openAppSettings(context: Context) {
            val intent = Intent()
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity Context without this flag fails.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
            } else {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
                intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
            }
            context.startActivity(intent)
        }
    }

    /**
     * granted mirrors retCode > 0. retCode is passed through so callers can tell outcomes apart,
     * and -100 means no permission guard was available.
     */
    interface PermissionResultCallback {
        fun onResult(granted: Boolean, permissionId: String?, retCode: Int)
    }
}
