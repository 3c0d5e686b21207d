/*
 * Opens a barcode scan, cleans the text that comes back and hands it to the subclass, and also
 * checks barcode length with a toast or a dialog. startBarCodeScan starts the capture screen with
 * request code 10. onActivityResult handles only that code with RESULT_OK: it removes every
 * character that is not an ASCII letter or digit, uppercases what is left and calls
 * onBarCodeScanned, or shows a toast when nothing is left. checkBarCodeLength and validateBarCode
 * apply the companion's length rules, and viewCache is emptied when the view is destroyed.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.meituan.android.privacy.aop.ActivityResultAop
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity
import com.sankuai.ngboss.baselibrary.qrcode.QRCodeBean
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.ui.utils.ClickUtils
import java.util.regex.Pattern

abstract class BarCodeScanFragment<T : StateViewModel> : BaseStateFragment<T>() {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun checkBarCodeLength(barCode: String?): Boolean {
        // A null barcode counts as empty, and length 0 passes because only lengths 1 to 4 are
        // rejected.
        return isLengthValid(barCode ?: "")
    }

    fun validateBarCode(barCode: String?, callback: (() -> Unit)?): Boolean {
        // Returns false only when a tip message exists; the callback runs later, when the dialog
        // is confirmed, not before this returns.
        var validated = true
        val tipMessage = getBarCodeTipMessage(barCode)
        if (!TextUtils.isEmpty(tipMessage)) {
            showDialog(
                tipMessage,
                ResourceUtils.getString(AppResources.StringRes.ng_i_know),
                DialogConfirmListener(callback)
            )
            validated = false
        }
        return validated
    }

    fun startBarCodeScan() {
        val qrCodeBean = QRCodeBean()
        qrCodeBean.isShowAlbum = false
        qrCodeBean.title = "扫描条形码"
        qrCodeBean.tips = "将条形码放入框内，即可自动扫描"
        // Request code 10 must match the check in onActivityResult, or the result is ignored.
        CaptureActivity.startForResult(this, 10, qrCodeBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityResultAop.enter()
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            var result = data?.getStringExtra("result")
            // Example: " ab-12 3 " becomes "ab123" here, then "AB123" below.
            val matcher = Pattern.compile("[^0-9a-zA-Z]").matcher(result)
            result = matcher.replaceAll("").trim()
            // When cleanup leaves an empty string, the subclass is not called and a toast is shown
            // instead.
            if (!StringUtils.isEmpty(result)) {
                result = result.uppercase()
                onBarCodeScanned(result)
            } else {
                showToast("请扫描正确的条形码")
            }
        }
        ActivityResultAop.exit()
    }

    abstract fun onBarCodeScanned(barCode: String)

    fun showBarCodeTip() {
        // A fast repeated tap returns early so that only one tip dialog opens.
        if (ClickUtils.isFastDoubleClick()) return
        showDialog(
            ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_tip),
            ResourceUtils.getString(AppResources.StringRes.ng_i_know),
            null
        )
    }

    private class DialogConfirmListener(val callback: (() -> Unit)?) :
        DialogClickListener {
        override fun onDialogClick(dialog: Dialog?) {
            // The callback runs before the dialog is dismissed.
            callback?.invoke()
            dialog?.dismiss()
        }
    }

    companion object {
        fun isLengthValid(barCode: String): Boolean {
            // "1234" is toasted and rejected, while "12345" and "" pass.
            when (barCode.length) {
                in 1..4 -> {
                    ToastUtils.showShortToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_length_toast))
                    return false
                }
            }
            return true
        }

        fun getBarCodeTipMessage(barCode: String?): String {
            var tipMessage = ""
            if (barCode == null || TextUtils.isEmpty(barCode)) return tipMessage
            // Tips are produced only when the first POS version lacks the DISH_BAR_CODE feature
            // URL. Then a 5-character code gets the short tip, a 21-character code gets the long
            // tip, and lengths 6 to 20 get none.
            if (!VersionManager.getFirstPosVersion().hasVersionUrl(VersionFeature.DISH_BAR_CODE)) {
                if (barCode.length < 6) {
                    tipMessage =
                        ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_little_length_version_tip)
                } else if (barCode.length > 20) {
                    tipMessage =
                        ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_more_length_version_tip)
                }
            }
            return tipMessage
        }
    }

    /**
     * Open so that subclasses can release more than the map when the view is destroyed.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun onBarCodeReset() {

    }

}
