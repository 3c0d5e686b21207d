/*
 * Lists banquet menus grouped by category and sends the user to the pages that act on them. Loads
 * come from the view model when the fragment is added or the notice button is pressed. The
 * observed list mixes category and item objects, each drawn by its registered binder, and an empty
 * list shows the empty view. Tapping an item opens the edit page if the item can be edited and the
 * detail page otherwise, and the add button opens the edit page in create mode. A category's sort
 * tap serializes that category's menus to JSON for the sort page, and the title bar's right action
 * opens dispatch records through an A/B key and a permission check.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.abtest.ABTestManager
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.DishBanquetMenuManageFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuCategoryTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuItemTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortItem
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push.DispatchRecordFragment
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuManageViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import me.drakeet.multitype.MultiTypeAdapter

class BanquetMenuManageFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: DishBanquetMenuManageFragmentBinding
    private val adapter = MultiTypeAdapter()
    /**
     * The binders are kept as fields so their click listeners can be attached in setupAdapters
     * before they are registered with the adapter.
     */
    private val categoryAdapter = BanquetMenuCategoryBinder()
    private val itemAdapter = BanquetMenuItemBinder()
    private val viewModel: BanquetMenuManageViewModel
        get() = super.getViewModel() as BanquetMenuManageViewModel

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    /**
     * This page id is also sent with the add button's click statistic.
     */
    override fun getPageCid(): String = "c_eco_tz07cz7s"

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DishBanquetMenuManageFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        setTitle("宴会套餐")
        setRightText("查看下发记录")
        setRightButtonColor(resources.getColor(AppResources.ColorRes.NGSubTitleColor))
        // Dispatch records are only available to chain merchants
        setRightVisibility(RuntimeEnv.getInstance().getCurrentMerchant()?.isChainPoi() == true)
        setRightClickListener {
            // With the key "s1", the tap navigates through the router and is gated by permission
            // 10235. With any other key, it opens DispatchRecordFragment and is gated by 10144.
            // Without the matching permission, the tap does nothing.
            if ("s1" == ABTestManager.getInstance().abTestKey) {
                if (PermissionManager.getInstance().hasPermission(10235)) {
                    RouterNavigator.navigate(this, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-wholepackage-issue&mrn_component=boss-wholepackage-issue&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/default")
                }
            } else {
                if (PermissionManager.getInstance().hasPermission(10144)) {
                    startPage(DispatchRecordFragment::class.java, Bundle())
                }
            }
        }
        setNoticeButtonListener { viewModel.loadBanquetMenus() }

        setupAdapters()
        observeViewModel()

        return binding.getRoot()
    }

    private fun setupAdapters() {
        // A category with zero or one menu ignores the sort tap.
        categoryAdapter.setOnSortClickListener {
            // Sorting only makes sense with more than one menu
            if ((it.banquetList?.size ?: 0) > 1) {
                it.banquetList?.let { banquetList -> openSortPage(banquetList) }
            }
        }
        itemAdapter.setOnItemClickListener {
            // Items with a null banquetId ignore taps.
            it.banquetId?.let { menuId ->
                if (it.canEdit()) {
                    val bundle = Bundle()
                    // Action type 1 together with a menu id opens the edit page on an existing
                    // menu, while the add button below passes 0 and no id.
                    bundle.putInt("key_action_type", 1)
                    bundle.putLong("key_banquet_menu_id", menuId)
                    startPage(BanquetMenuEditFragment::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    // Uses the detail page's own key constant so that its readArguments finds the
                    // id.
                    bundle.putLong(BanquetMenuDetailFragment.KEY_MENU_ID, menuId)
                    startPage(BanquetMenuDetailFragment::class.java, bundle)
                }
            }
        }
        adapter.register(BanquetMenuItemTO::class.java, itemAdapter)
        adapter.register(BanquetMenuCategoryTO::class.java, categoryAdapter)
        binding.recyclerView.apply {
            adapter = this@BanquetMenuManageFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.addButton.setOnClickListener {
            // The click is logged before the permission check, so denied taps are counted too.
            Statistics2.logClick("b_eco_6v1t8s0q_mc", getPageCid())
            if (!PermissionManager.getInstance().hasPermission(10145)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putInt("key_action_type", 0)
            startPage(BanquetMenuEditFragment::class.java, bundle)
        }
    }

    private fun observeViewModel() {
        viewModel.getBanquetMenus().observe(this, this::onMenuListChanged)
    }

    /**
     * The list is untyped because it mixes BanquetMenuCategoryTO and BanquetMenuItemTO entries. A
     * null list is ignored and leaves the previous rows.
     */
    private fun onMenuListChanged(categories: List<*>?) {
        categories?.let {
            binding.emptyView.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun openSortPage(items: List<BanquetMenuItemTO>) {
        // Each menu becomes a name/id pair, so two menus become a JSON array of two pairs that
        // BanquetMenuSortFragment parses back from MENUS. An empty list would become null before
        // serialization, but the caller only passes lists with more than one entry.
        val sortItems = items.map { BanquetMenuSortItem(it.banquetName, it.banquetId) }.ifEmpty { null }
        val bundle = Bundle()
        bundle.putString(BanquetMenuSortFragment.MENUS, JsonUtils.toJson(sortItems))

        startPage(BanquetMenuSortFragment::class.java, bundle)
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        // Triggers the load; onMenuListChanged receives the result through the observer.
        viewModel.loadBanquetMenus()
    }

    protected fun createViewModel(): BanquetMenuManageViewModel {
        return ViewModelProviders.of(this).get(BanquetMenuManageViewModel::class.java)
    }

}
