/*
 * Collects an email address and keeps the clear and send buttons in step with whether the field is
 * empty. On submit it checks the address against a regex before asking CodePayViewModel to send
 * the pay email. The layout reaches clearEmailInput and submitEmail through the presenter binding.
 */
package com.sankuai.ngboss.mainfeature.codepay.view

import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseContentFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.databinding.SendEmailFragmentBinding
import com.sankuai.ngboss.mainfeature.codepay.viewmodel.CodePayViewModel
import java.util.regex.Pattern

class EmailBindFragment : BaseContentFragment<BaseViewModel>() {

    private lateinit var mBinding: SendEmailFragmentBinding

    override fun obtainViewModel(): BaseViewModel? {
        return createViewModel()
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = SendEmailFragmentBinding.inflate(inflater, container, false)
        mBinding.setPresenter(this)
        setupEmailWatcher()
        return mBinding.root
    }

    private fun setupEmailWatcher() {
        setTitle("发送邮箱")
        mBinding.emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Both controls depend only on whether the field is empty. The format is
                    // checked at submit time, so a non-empty but malformed address still enables
                    // Send.
                    mBinding.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.sendButton.isEnabled = !s.isNullOrEmpty()
                }
        })
    }


    protected fun createViewModel(): CodePayViewModel {
        return ViewModelProviders.of(this).get(CodePayViewModel::class.java)
    }

    fun clearEmailInput() {
        mBinding.emailInput.text.clear()
    }

    fun submitEmail() {
        if (isValidEmail(mBinding.emailInput.text.toString())) {
            // The click is logged only for addresses that pass validation; a rejected address just
            // shows the toast.
            Statistics2.logClick("b_eco_lxfw9l99_mc", getPageCid())
            (viewModel as CodePayViewModel).sendPayEmail(mBinding.emailInput.text.toString())
        } else {
            showToast("请填写正确格式的邮箱")
        }
    }

    private fun isValidEmail(email: String?): Boolean {
        val regex = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)*\\.[a-zA-Z0-9]{2,6}\$"
        return Pattern.matches(regex, email)
    }


    override fun finishPage() {
        // The keyboard is hidden while the input view still exists, before the base class closes
        // the page.
        KeyboardUtils.hideSoftInput(mBinding.emailInput)
        super.finishPage()
    }

    override fun getPageCid(): String = "c_eco_nf3hnbn3"
}
