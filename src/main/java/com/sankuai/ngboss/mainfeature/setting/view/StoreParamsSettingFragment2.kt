/*
 * Shows menu categories in a RecyclerView, each category row followed by its sub-items, all
 * through one MultiTypeAdapter. onInitBusinessView inflates the binding, then initViews registers
 * the row binders and attaches the adapter, then observeData subscribes to the view model's
 * category LiveData and starts the first load unless the merchant is headquarters. Each emission
 * is flattened into categoryItems, which is handed to the adapter. The notice button and the
 * notice text both depend on the same headquarters check.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.StoreParamsSettingTabFragmentBinding
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.setting.viewmodel.StoreParamsSettingViewModel
import me.drakeet.multitype.MultiTypeAdapter

class StoreParamsSettingFragment2 : BaseStateFragment<BaseViewModel>() {
    private val adapter = MultiTypeAdapter()
    /**
     * Holds the flattened rows and is reused across emissions; it is cleared before each rebuild,
     * so the adapter only sees the latest data.
     */
    private val categoryItems = mutableListOf<Any>()
    lateinit var mBinding: StoreParamsSettingTabFragmentBinding

    /**
     * The casts to StoreParamsSettingViewModel in initViews and observeData depend on this
     * returning that type.
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = StoreParamsSettingTabFragmentBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        // mBinding must be assigned before initViews, which attaches the adapter to
        // mBinding.recyclerView.
        initViews()
        observeData()
        return mBinding.root
    }

    override fun getPageCid() = ""

    fun initViews() {
        // The notice button repeats the same load that observeData starts.
        setNoticeButtonListener { (viewModel as StoreParamsSettingViewModel).loadDefaultSwitches() }
        setTitleBarVisibility(false)
        // Every type added to categoryItems needs a binder here; only MenuCategoryTO and
        // MenuItemEntry are ever added.
        adapter.register(MenuCategoryTO::class.java, MenuCategoryViewBinder())
        adapter.register(MenuItemEntry::class.java, MenuItemViewBinder(this))
        mBinding.recyclerView.adapter = adapter
    }

    fun observeData() {
        (viewModel as StoreParamsSettingViewModel).menuCategoryLiveData.observe(this, { it ->
            if (it.isNullOrEmpty()) {
                // Both a null and an empty list take this branch.
                showStatus(4)
                Statistics2.logModuleView("", pageCid)
            } else {
                showStatus(1)
                categoryItems.clear()
                it.forEach {
                    categoryItems.add(it)
                    // Null sub-items are dropped and a null subItemList yields no rows, e.g. [a,
                    // null, b] gives two entries for a and b.
                    val records = it.subItemList.orEmpty().mapNotNull { it?.let { MenuItemEntry(false, it) } }
                    if (records.isNotEmpty()) {
                        // Only the last entry of each category gets a divider; a category with no
                        // sub-items adds only its own row.
                        records[records.size - 1].setDivider(true)
                    }
                    categoryItems.addAll(records)
                }
                adapter.setItems(categoryItems)
                adapter.notifyDataSetChanged()
            }
        })
        // Headquarters accounts do not load store switches here
        if (RuntimeEnv.currentEnv().currentMerchant?.isHQ == true) {
            showStatus(4)
        } else {
            (viewModel as StoreParamsSettingViewModel).loadDefaultSwitches()
        }
    }


    protected fun createViewModel(): StoreParamsSettingViewModel {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // return the same instance.
        return ViewModelProviders.of(this).get(StoreParamsSettingViewModel::class.java)
    }

    override fun getNoticeText(): String {
        // Uses the same headquarters check as observeData, so the text matches the state shown.
        return if (RuntimeEnv.currentEnv().currentMerchant?.isHQ == true) {
            getString(AppResources.StringRes.ng_store_params_setting_to_chain)
        } else {
            getString(AppResources.StringRes.ng_no_permission)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
