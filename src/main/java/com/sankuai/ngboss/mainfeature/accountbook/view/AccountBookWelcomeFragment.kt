/*
 * Shows the account book welcome screen with the title bar hidden. Pressing the start button
 * stores a merchant-scoped flag and opens AccountBookHomeFragment.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.common.utils.StatusBarUtils
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.databinding.AccountBookWelcomeBinding

class AccountBookWelcomeFragment : BaseStateFragment<BaseViewModel>() {

    lateinit var binding: AccountBookWelcomeBinding

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = AccountBookWelcomeBinding.inflate(layoutInflater, container, false)
        binding.startButton.setOnClickListener{
            onStartClick(it)
        }
        setTitleBarVisibility(false)
        // Inside a BaseTransparentActivity, the title bar's parent is padded by the status bar
        // height so the content starts below the status bar.
        if (getActivity() is BaseTransparentActivity) {
            val parentView = getTitleBar().getParent() as View
            parentView.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)

        }
        return binding.root
    }


    private fun onStartClick(view:View){
        // SpHelper is picked by the current merchant number, so the ACCOUNT_BOOK_WELCOME flag is
        // stored separately for each merchant.
        SpHelper.getInstance(RuntimeEnv.getInstance().getMerchantNo()).putBoolean("ACCOUNT_BOOK_WELCOME", true)
        startPage(AccountBookHomeFragment::class.java, null)
    }

    protected fun createViewModel(): StateViewModel {
        return StateViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
