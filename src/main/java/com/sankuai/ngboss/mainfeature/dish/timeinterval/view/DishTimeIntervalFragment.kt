/*
 * Shows and edits a list of time-interval dishes held in MenuDishListViewModel.dishes, seeded once
 * from the fragment arguments and redrawn by an observer that updates the title count, the empty
 * state and the adapter. Every change, whether removing by item click, adding through
 * DishSelectFragment or syncing prices, writes a new value to dishes so that observer refreshes
 * the view. Price sync is a two-step handshake: applySyncType records the chosen SyncType, raises
 * syncPending and requests SPU prices, and the spus observer then copies template prices into each
 * dish's price items. Confirming checks conflicts, hands the list to confirmCallback and leaves
 * the page by a route chosen by the ACTION argument.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishTimeIntervalDishListBinding
import com.sankuai.ngboss.databinding.SyncDialogBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSpuPriceTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.SpuTO
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration.DividerDecoration
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.SyncType
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory
import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.MenuDishListViewModel
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.ui.select.SelectState
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 时段菜
 */
class DishTimeIntervalFragment : BaseStateFragment<BaseViewModel>() {

    companion object

    private lateinit var binding: DishTimeIntervalDishListBinding

    /**
     * The cast holds because obtainViewModel returns createViewModel, which always yields a
     * MenuDishListViewModel.
     */
    private val menuViewModel: MenuDishListViewModel
        get() = viewModel as MenuDishListViewModel

    /**
     * Assigned only from the KEY_DISH_LIST argument; staying non-null afterwards stops a recreated
     * view from seeding the arguments' list again over the user's edits.
     */
    private var dishList: MutableList<TimeIntervalDishItem>? = null

    private var confirmCallback: ((List<TimeIntervalDishItem>) -> Unit)? = null

    private val adapter = MultiTypeAdapter()

    /**
     * Kept between applySyncType and syncPricesToDishes, because the price response arrives later
     * through the spus observer.
     */
    private var syncType: SyncType = SyncType.SYNC_ALL
    /**
     * Set only by applySyncType and cleared by the spus observer, so spus emissions that answer no
     * sync request leave dish prices untouched.
     */
    private var syncPending = false
    /**
     * Null unless KEY_DISH_LIST was supplied; while null, onBackPressed returns false and goBack
     * finishes the page.
     */
    private var action: String? = null


    private var selectedIndex: Int? = 0

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DishTimeIntervalDishListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setFragment(this)

        // The binder is registered and the adapter attached before the observers start pushing
        // items into it.
        setupRecycler()
        observeViewModel()

        return binding.root
    }

    protected fun createViewModel(): MenuDishListViewModel {
        return ViewModelProviders.of(this).get(MenuDishListViewModel::class.java)
    }

    private fun observeViewModel() {
        menuViewModel.dishes.observe(this, Observer { dishList ->
            val isEmpty = CollectionUtils.isEmpty(dishList)
            if (isEmpty) {
                setTitle(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_time_interval_title_n, 0))
                binding.emptyView.setVisibility(View.VISIBLE)
                binding.contentLayout.setVisibility(View.GONE)
            } else {
                // The title count follows the emitted list, so removing one of 3 dishes retitles
                // with 2.
                setTitle(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_time_interval_title_n, dishList?.size))
                binding.emptyView.setVisibility(View.GONE)
                binding.contentLayout.setVisibility(View.VISIBLE)
            }

            // Bundle.getInt gives 0 for a missing key, so the value handed on is null only when
            // arguments itself is null.
            val priceType = BooleanUtils.orDefault(arguments?.getInt("KEY_DISH_PRICE_TYPE"), PriceCategory.POI_DISH_PRICE.code)

            // Runs on every emission, so dishes added later through onAddDishClick get the same
            // price type.
            dishList?.forEach { it.priceType = priceType }

            // The adapter gets a copy, so the in-place removal in onItemClick cannot change its
            // items before the observer redraws.
            adapter.items = dishList?.toMutableList() ?: ArrayList<TimeIntervalDishItem>()
            adapter.notifyDataSetChanged()
        })

        if (dishList == null && arguments?.getSerializable("KEY_DISH_LIST") != null) {
            // The unchecked cast relies on the caller storing a list of TimeIntervalDishItem under
            // this key.
            dishList = arguments?.getSerializable("KEY_DISH_LIST") as MutableList<TimeIntervalDishItem>
            menuViewModel.dishes.value = dishList
            // Read only inside this seeding branch, so without KEY_DISH_LIST the back press is
            // never intercepted.
            action = arguments?.getString("ACTION", null)
        }

        // Every emission of spus that answers a sync request rewrites prices and shows the success toast.
        menuViewModel.spus.observe(this, Observer { spus ->
            if (syncPending) {
                syncPending = false
                onSyncSuccess(spus)
            }
        })

        // Called after seeding, so the view model already holds any argument list when loading
        // starts.
        menuViewModel.loadDishes()
    }

    private fun setupRecycler() {
        val dishBinder = TimeDishItemBinder()
        // Removes the tapped row from the live list and reassigns it, which reruns the title and
        // adapter update; a position at or past the size, such as 3 in a list of 3, is ignored.
        dishBinder.onItemClick = { position ->
            val dishItems = menuViewModel.dishes.value ?: ArrayList()
            if (position < dishItems!!.size) {
                dishItems!!.removeAt(position)
                menuViewModel.dishes.value = dishItems
            }
        }

        adapter.register(TimeIntervalDishItem::class.java, dishBinder)

        // Animations are off; every change reaches the list through notifyDataSetChanged.
        binding.dishRecycler.setItemAnimator(null)
        binding.dishRecycler.setLayoutManager(LinearLayoutManager(binding.dishRecycler.getContext()))
        val decoration = DividerDecoration(binding.dishRecycler.getContext()!!, 1)
        decoration.setDrawable(binding.dishRecycler.getContext()!!.getResources().getDrawable(AppResources.DrawableRes.ng_recycler_ver_divider))
        binding.dishRecycler.addItemDecoration(decoration)
        binding.dishRecycler.addItemDecoration(ItemDecorationFactory.create())
        binding.dishRecycler.setAdapter(adapter)
    }

    fun onAddDishClick(view: View) {
        val selectedFragment = startPage(DishSelectFragment::class.java, null)

        // The picker is given the current dishes as its data source.
        selectedFragment.setDataSource(menuViewModel.toDataSource(menuViewModel.dishes.value ?: ArrayList()))

        // Picked dishes are converted and placed before the existing ones, so existing [A, B] plus
        // picked [C] becomes [C, A, B].
        selectedFragment.setOnConfirmed { dishItemVOS: List<DishItemVO> ->
            val result: MutableList<TimeIntervalDishItem> = dishItemVOS
                    .map { OtherPriceCalculator.convert(it) }
                    .toMutableList()
            result.addAll(menuViewModel.dishes.value ?: ArrayList())
            // A fresh list is assigned so the observer fires and redraws.
            menuViewModel.dishes.value = result.toMutableList()
            selectedFragment.finishPage()
        }
    }

    //region 模版价格同步到菜品
    fun showSyncDialog() {
        val bottomSheetDialog = WheelDialogBase(requireContext())
        val view = bottomSheetDialog.layoutInflater.inflate(AppResources.LayoutIds.ng_menu_price_sync_dialog, null)
        bottomSheetDialog.setContentView(view)

        var syncBinding = SyncDialogBinding.bind(view)

        var syncSelectState = SelectState<SyncType>()
        // All SyncType values are offered, with none preselected.
        syncSelectState.items = SyncType.values().toList()
        syncSelectState.selectedItems
        syncBinding.syncTypeSelector.selectState = syncSelectState

        // The listener reads selectedItems as already toggled by the click; ticking SYNC_ALL
        // selects everything and unticking it clears all, while choosing both SYNC_BASE and
        // SYNC_OTHER also selects SYNC_ALL, and unticking either one drops SYNC_ALL, e.g. all
        // three selected minus SYNC_OTHER leaves [SYNC_BASE].
        syncBinding.syncTypeSelector.setOnItemClickListener { index ->
            if (index >= 0 && index < syncSelectState.items.size) {
                val selectedSyncType = syncSelectState.items[index]
                if (selectedSyncType == SyncType.SYNC_ALL) {
                    //选中全部则默认全选，选中取消则取消全选
                    if (syncSelectState.selectedItems.contains(selectedSyncType)) {
                        syncSelectState.selectedItems = syncSelectState.items.toMutableList()
                    } else {
                        syncSelectState.selectedItems = null
                    }
                } else {
                    if (syncSelectState.selectedItems.contains(SyncType.SYNC_BASE) && syncSelectState.selectedItems.contains(SyncType.SYNC_OTHER)) {
                        syncSelectState.selectedItems = syncSelectState.items.toMutableList()
                    } else {
                        syncSelectState.selectedItems.remove(SyncType.SYNC_ALL)
                    }
                }
                syncBinding.syncTypeSelector.refresh()
            }
        }

        syncBinding.cancelButton.setOnClickListener { view -> bottomSheetDialog.dismiss() }
        syncBinding.confirmButton.setOnClickListener { view ->
            if (CollectionUtils.isEmpty(syncSelectState.selectedItems)) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_time_interval_price_sync_no))
                return@setOnClickListener
            }
            // Because both partial types together always pull in SYNC_ALL, a selection without it
            // holds one type, which index 0 picks.
            var selectedType = if (syncSelectState.selectedItems.contains(SyncType.SYNC_ALL)) {
                SyncType.SYNC_ALL
            } else {
                syncSelectState.selectedItems.get(0)
            }

            ConfirmDialog.builder()
                    .message("确认要同步菜品库的" + selectedType.label + "吗？")
                    .confirmText(getString(AppResources.StringRes.ng_confirm))
                    .cancelText(getString(AppResources.StringRes.ng_cancel))
                    .onConfirm { dialog ->
                        dialog.dismiss()
                        bottomSheetDialog.dismiss()
                        // Both dialogs close before the sync request starts.
                        applySyncType(selectedType!!)
                    }
                    .onCancel { dialog -> dialog.dismiss() }
                    .build(getContext()).show()
        }
        bottomSheetDialog.show()
    }


    /**
     * Only positive spuIds are sent; syncPending is raised before loadSpuPrices so the reply is
     * recognised by the spus observer.
     */
    private fun applySyncType(type: SyncType) {
        syncType = type
        var spuIds = mutableListOf<Long>()

        menuViewModel.dishes.value?.forEach {
            val id = it.spuId
            if (id > 0) {
                spuIds.add(id)
            }
        }
        syncPending = true
        menuViewModel.loadSpuPrices(spuIds)
    }

    /**
     * Reads the latest spus value from the view model, flattens every SPU's price records and
     * every dish's price data, then matches them by id.
     */
    private fun syncPricesToDishes() {
        val spus = menuViewModel.spus.value ?: mutableListOf()

        var poiSpuPriceTOs = mutableListOf<PoiSpuPriceTO>()
        var priceItemVOList = mutableListOf<DishPriceData>()

        val dishList = menuViewModel.dishes.value ?: mutableListOf()
        for (to in spus) {
            if (CollectionUtils.isEmpty(to.poiSpuPriceTOs)) {
                continue
            }
            poiSpuPriceTOs.addAll(to.poiSpuPriceTOs)
        }

        for (item in dishList) {
            if (CollectionUtils.isEmpty(item.priceDataList)) {
                continue
            }
            priceItemVOList.addAll(item.priceDataList)
        }

        for (priceItem in priceItemVOList) {
            // Matching is by id, e.g. a DishPriceData with poiSpuId 42 takes the first record
            // whose id is 42; price data with no match keeps its prices.
            val poiSpuPriceTO = poiSpuPriceTOs.firstOrNull { it ->
                it.id.toLong() == priceItem.poiSpuId
            } ?: continue

            syncPriceItem(syncType, priceItem, poiSpuPriceTO)
        }

        // Price items are edited in place, so only a redraw is needed and no new list is posted.
        adapter.notifyDataSetChanged()
    }

    /**
     * SYNC_ALL copies both base and other prices, SYNC_BASE touches only sale and member items,
     * SYNC_OTHER relies on syncGoodsPrice skipping those two.
     */
    private fun syncPriceItem(syncType: SyncType, item: DishPriceData, poiSpuPriceTO: PoiSpuPriceTO) {
        when (syncType) {
            SyncType.SYNC_ALL -> {
                for (priceItem in item.priceItems) {
                    copyPoiPrice(priceItem, poiSpuPriceTO)
                    syncGoodsPrice(priceItem, poiSpuPriceTO.goodsPriceList)
                }
            }
            SyncType.SYNC_BASE -> {
                for (priceItem in item.priceItems) {
                    if (!priceItem.isSalePrice && !priceItem.isMemBerPrice) continue
                    copyPoiPrice(priceItem, poiSpuPriceTO)
                }
            }
            SyncType.SYNC_OTHER -> {
                for (priceItem in item.priceItems) {
                    syncGoodsPrice(priceItem, poiSpuPriceTO.goodsPriceList)
                }
            }
        }
    }

    //sync非基础的其它价格
    private fun syncGoodsPrice(dst: OtherPriceItemVO, goodsPriceList: MutableList<MultiPriceTO>) {
        //其它价格中，不覆盖销售价格、会员价格
        if (dst.isMemBerPrice || dst.isSalePrice) {
            return
        }
        // Other prices are matched by code; when the template has no entry for a code, the dish
        // price is cleared to null rather than kept.
        var matchMultiPriceTO = goodsPriceList.firstOrNull { it ->
            it.code == (dst.code)
        }
        if (matchMultiPriceTO != null) {
            dst.price = (matchMultiPriceTO.price)
        } else {
            dst.price = (null)
        }

    }


    /**
     * An item flagged as both member and sale price ends up with the sale price, since that
     * assignment runs last.
     */
    private fun copyPoiPrice(dst: OtherPriceItemVO, poiSpuPriceTO: PoiSpuPriceTO) {
        if (dst.isMemBerPrice) {
            dst.price = (poiSpuPriceTO.memberPrice)
        }
        if (dst.isSalePrice) {
            dst.price = (poiSpuPriceTO.price)
        }
    }

    /**
     * 菜品同步价格成功，弹toast提示
     */
    private fun onSyncSuccess(spus: List<SpuTO>?) {
        // Prices are applied before the success toast, so the list is already redrawn when it
        // appears.
        syncPricesToDishes()
        showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_time_interval_price_sync_success))
    }
    //endregion

    fun setConfirmCallback(callback: ((List<TimeIntervalDishItem>) -> Unit)?) {
        confirmCallback = callback
    }

    /**
     * 确认提交
     */
    fun onConfirmClick(view: View) {
        // When checkConflict reports a conflict the page stays open and the callback is not
        // invoked.
        if (menuViewModel.checkConflict(menuViewModel.dishes.value ?: mutableListOf<TimeIntervalDishItem>())) {
            return
        }
        // The callback, if set, receives the live list rather than a copy.
        confirmCallback?.invoke(menuViewModel.dishes.value ?: ArrayList())
        goBack()
    }

    /**
     * Returning false leaves the back press to the default handling; any non-null action routes it
     * through goBack instead.
     */
    override fun onBackPressed(): Boolean {
        if (action == null) {
            return false
        }
        goBack()
        return true
    }

    private fun goBack() {
        // Only the exact value "ACTION" pops the host back stack; any other action finishes just
        // this page.
        val pageHost = activity as PageHost?
        if ("ACTION" == action) {
            if (pageHost != null) {
                val fragmentManager = pageHost.hostFragmentManager
                // The entry named DishMenuSelectFragment is popped as well.
                fragmentManager?.popBackStack("DishMenuSelectFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else {
            finishPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
