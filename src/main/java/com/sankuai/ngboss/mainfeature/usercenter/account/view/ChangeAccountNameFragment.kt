/*
 * Lets the user change their login name through a presenter for which this fragment is the view.
 * onInitBusinessView creates the binding and the presenter before setupViews, because setupViews
 * needs both, and then asks the presenter to load the current account so the input can show its
 * masked login. Confirm sends the trimmed name to changeLoginName, and the presenter answers
 * through onAccountModified, onModifyError, showError or hideLoading. Server error codes are
 * mapped to local messages before they are shown as toasts.
 */
package com.sankuai.ngboss.mainfeature.usercenter.account.view

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.epassport.manage.forgot.model.BizInfoResult
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.databinding.FragmentChangeAccountNameBinding

class ChangeAccountNameFragment : BaseStateFragment<BaseViewModel>(), com.meituan.epassport.manage.modifyaccount.ModifyAccountView {

    private val TAG = "ChangeAccountNameFragment"

    /**
     * Compared against ServerException.code in resolveErrorMessage to choose a local message.
     */
    private val sameNameErrorCode = 1011

    private val duplicateNameErrorCode = 1012

    private val samePreNameErrorCode = 1016

    lateinit var mPresenter: com.meituan.epassport.manage.modifyaccount.ModifyAccountPresenter

    private lateinit var mBinding: FragmentChangeAccountNameBinding

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = FragmentChangeAccountNameBinding.inflate(inflater, container, false)
        // The presenter must exist before setupViews runs, since that method calls
        // loadCurrentAccount on it.
        mPresenter = com.meituan.epassport.manage.modifyaccount.ModifyAccountPresenter(this)
        setTitle(resources.getString(R.string.ng_change_account_name))
        setupViews()
        return mBinding.root
    }

    private fun setupViews() {
        // Only ASCII letters, digits and underscore can be typed into the field.
        mBinding.nameInput.keyListener = DigitsKeyListener
                .getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_")
        mBinding.confirmButton.setOnClickListener { onConfirmClick(it) }

        mPresenter.loadCurrentAccount()
    }

    private fun onConfirmClick(it: View) {
        Statistics2.logClick("b_eco_vwb5s952_mc", getPageCid())
        // Input made only of whitespace trims to empty and shows the hint toast, so no request is
        // sent.
        val name = mBinding.nameInput.text.toString().trim()
        if (name.isNotEmpty()) {
            mPresenter.changeLoginName(name)
        } else {
            showToast(resources.getString(R.string.ng_shop_info_account_name_tip))
        }
    }

    override fun getPageCid(): String {
        return "c_eco_1o563omg"
    }

    override fun hostActivity(): FragmentActivity {
        // Throws if the presenter asks for the host while the fragment is detached.
        return activity!!
    }

    protected fun createViewModel(): StateViewModel {
        return ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onAccountModified() {
        showToast("修改成功")
        // A successful rename shows a toast and closes the page.
        finishPage()
    }

    override fun onModifyError(e: Throwable?) {
        ELog.e(TAG, "账号修改失败 : $e")

        val apiError = com.meituan.epassport.base.error.ErrorHandler.getInstance().parse(e)
        // A toast appears only when the error resolves to a non-null object whose isShowToast() returns
        // true; otherwise the failure is only logged.
        if (apiError != null && apiError.isShowToast()){
            showToast(resolveErrorMessage(e, apiError.getErrorMessage())?.replace("账号", "账号"))
        }
    }

    /**
     * 分析错误码 刷新对应的错误文案
     * @param error 抛出的错误
     * @param defaultMsg 默认错误信息
     * @return 返回最终的错误信息
     */
    private fun resolveErrorMessage(error: Throwable?, defaultMsg: String?): String? {
        // For example, a ServerException with code 1016 returns the same-previous-name string. Any
        // other code, or an error that is not a ServerException, keeps defaultMsg, which may be
        // null.
        var message = defaultMsg
        if (error is com.meituan.epassport.base.network.errorhandling.ServerException) {
            val code = error.code
            when {
                code == sameNameErrorCode -> message = resources.getString(R.string.ng_change_account_name_same_name)
                code == samePreNameErrorCode -> message = resources.getString(R.string.ng_change_account_name_same_pre_name)
            }
        }
        return message
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showAccount(bizInfoResult: BizInfoResult) {
        // Fills the field with the masked login that the presenter returns from
        // loadCurrentAccount.
        mBinding.nameInput.setText(bizInfoResult.maskLogin)
    }

    override fun showError(throwable: Throwable) {
        // A failure to load the account is only logged, so the field keeps whatever it held.
        ELog.e(TAG, throwable.message)
    }

}
