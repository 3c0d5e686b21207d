/*
 * Builds a screen that shows a notice text in which a dashed service number becomes a tappable
 * span, and tapping it opens the system dialer prefilled with the digits in phoneNumber.
 * onInitBusinessView inflates the binding, sets the title, finds the number inside the notice
 * string resource and attaches a DialSpan to it. The span's click goes to dialPhone, which builds
 * the dial intent. The view model is a plain StateViewModel obtained through ViewModelProviders
 * and scoped to this fragment.
 */
package com.sankuai.ngboss.mainfeature.usercenter.account.view

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.databinding.FragmentCancelAccountBinding

class CancelAccountFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Digits only, used to build the tel: URI; the dashed form shown to the user is matched
     * separately in the notice text.
     */
    private val phoneNumber = "4001234567"

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val mBinding = FragmentCancelAccountBinding.inflate(inflater, container, false)

        setTitle("注销账号")

        val noticeSpan = SpannableString(context?.getString(R.string.ng_freeze_notice))
        // The span end of phoneIndex + 12 equals the character count of this dashed text, so the
        // two must change together; if the text is absent, indexOf returns -1 and no span is set.
        val phoneIndex = noticeSpan.indexOf("400–123–4567")
        if (phoneIndex > 0) {
            noticeSpan.setSpan(
                context?.let { DialSpan(it) },
                phoneIndex,
                phoneIndex + 12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.noticeText.text = noticeSpan
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight hides the pressed-state background.
        mBinding.noticeText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.noticeText.highlightColor = Color.TRANSPARENT

        return mBinding.root
    }

    protected fun createViewModel(): StateViewModel {
        return ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    inner class DialSpan(private val context: Context) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Gives the number the title color in bold, without the underline that ClickableSpan
            // draws by default.
            ds.color = context.resources.getColor(R.color.NGTitleColor)
            ds.isUnderlineText = false
            ds.isFakeBoldText = true
        }

        override fun onClick(widget: View) {
            if (activity == null) {
                return
            }
            dialPhone()
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call starts until the
     * user confirms; a device with no dialer throws, and the catch only logs.
     */
    private fun dialPhone() {
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // 指定某个电话号码
            dialIntent.data = Uri.parse("tel:$phoneNumber")
            startActivity(dialIntent)
        } catch (t: Throwable) {
            ELog.d("模拟器没有拨号功能将会报错")
        }
    }

}
