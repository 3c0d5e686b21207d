/*
 * Hosts two child pages under a tab bar and shows one at a time in R.id.ng_content. initViews
 * builds the page list and the tabs in the same order, so a tab's position is its list index.
 * Position 0 is StoreParamsSettingFragment3 under the switch tab, and position 1 is
 * StoreParamsSettingFragment2 under the params tab. Selecting a tab calls switchFragment, which
 * removes the current page and adds the chosen one.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseTitleFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.StoreParamsSettingFragmentBinding
import com.sankuai.ngboss.ui.tablayout.NGTabLayout

class StoreParamsSettingFragment : BaseTitleFragment<BaseViewModel>() {
    companion object {
        private const val TAG = "StoreParamsSettingFragment"
    }

    lateinit var mBinding: StoreParamsSettingFragmentBinding
    /**
     * Holds one instance per tab, created in initViews and reused on every switch.
     */
    private val tabFragments = mutableListOf<BaseFragment<out BaseViewModel>>()
    /**
     * Null until the first switchFragment call, so that call adds a page without removing one.
     */
    private var currentFragment: BaseFragment<out BaseViewModel>? = null

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = StoreParamsSettingFragmentBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        initViews()
        return mBinding.root
    }

    fun initViews() {
        setTitle(getString(R.string.ng_store_params_setting_title))

        tabFragments.add(StoreParamsSettingFragment3())
        tabFragments.add(StoreParamsSettingFragment2())
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab()
                .setText(getString(R.string.ng_store_params_setting_switch_tab)))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab()
                .setText(getString(R.string.ng_store_params_setting_params_tab)))
        mBinding.tabLayout.addOnTabSelectedListener { onTabSelected(it) }
        switchFragment(0)
    }

    private fun onTabSelected(tab: NGTabLayout.Tab) {
        switchFragment(tab.position)
    }

    private fun switchFragment(index: Int) {
        // An out-of-range index is logged and ignored, and the current page stays shown.
        if (index < 0 || index >= tabFragments.size) {
            ELog.e(TAG, "switchFragment($index) 下标越界")
            return
        }

        val target = tabFragments[index]
        // The check uses reference equality, so reselecting the shown tab skips the remove and
        // re-add.
        if (target === currentFragment) {
            return
        }

        currentFragment?.removeFragment(this)
        target.addFragment(R.id.ng_content, this)
        currentFragment = target
    }

    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
