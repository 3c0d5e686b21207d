/*
 * Shows one menu's details and lets the user switch the menu's status. The menu id comes from the
 * fragment arguments, and onFragmentAdd asks the view model to load the detail. The menuDetail
 * observer then picks category mode, which lists categories directly. Otherwise it uses dish mode,
 * storing dishes in the view model so the dishItems observer converts and shows them. One
 * MultiTypeAdapter serves both modes, and the count title follows the active mode.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.TimeMenuDetailBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator as DishItemConverter
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDishItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryItem
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuModifyViewModel

import me.drakeet.multitype.MultiTypeAdapter

import java.util.ArrayList

class TimeMenuDetailFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var mBinding: TimeMenuDetailBinding
    private var menuId: Long? = null
    private var isUserChecking = false
    private lateinit var mAdapter: MultiTypeAdapter
    private var isCategoryMode = false

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = TimeMenuDetailBinding.inflate(layoutInflater, container, false)
        // If arguments exist but hold no menuId, getLong returns 0 rather than null, so a load for
        // id 0 is still requested.
        menuId = arguments?.getLong("menuId")
        setTitle("菜单详情")
        bindListeners()
        setupRecyclerView()
        return mBinding.root
    }

    private fun bindListeners() {
        mBinding.editSwitch.setOnClickListener {
            isUserChecking = true
            // The flag is raised only around this call, so the listener below sends an update for
            // taps but not when the switch changes any other way.
            mBinding.editSwitch.toggle()
            isUserChecking = false
        }
        // A checked switch sends status 0 and an unchecked one sends 1.
        mBinding.editSwitch.setOnCheckChangedListener { _, isChecked ->
            if (isUserChecking) {
                (viewModel as TimeIntervalMenuModifyViewModel).updateMenuStatus(menuId, if (isChecked) 0 else 1)
            }
        }
        (viewModel as TimeIntervalMenuModifyViewModel).errorMessage.observe(this) {
            isUserChecking = false
        }
        (viewModel as TimeIntervalMenuModifyViewModel).menuDetail.observe(this) { detail ->
            mBinding.detail = detail
            // 详情为空时保留之前的展示模式
            if (detail != null) {
                isCategoryMode = detail.menuCategory
            }
            // Category mode rebuilds the list here, while dish mode leaves that to the dishItems
            // observer.
            if (isCategoryMode) {
                (viewModel as TimeIntervalMenuModifyViewModel).menuCategories.setValue(detail?.menu?.categories)
                refreshCategoryList()
            } else {
                (viewModel as TimeIntervalMenuModifyViewModel).setDishItems(detail?.items ?: ArrayList())
            }
            // This runs after either branch, so the title counts what that branch just stored.
            updateCountTitle()
        }
        (viewModel as TimeIntervalMenuModifyViewModel).dishItems.observe(this) { dishes ->
            if (isCategoryMode) return@observe
            // The early return stops dish updates from overwriting the category list. A null list
            // converts to no rows.
            val models = (dishes ?: emptyList()).map { DishItemConverter.convert(it) }
            submitItems(models)
        }

    }

    private fun setupRecyclerView() {
        mBinding.priceList.itemAnimator = null
        context?.let {
            mBinding.priceList.layoutManager = NoScrollLineLayoutManager(it, false)
        }
        mBinding.priceList.addItemDecoration(
            ItemDecorationFactory.create(ResourceUtils.getDimenPixelOffset(R.dimen.ng_px20))
        )
        // Both types are registered because the same adapter shows dish rows in one mode and
        // category rows in the other.
        mAdapter = MultiTypeAdapter().apply {
            register(TimeMenuDishItem::class.java, TimeMenuDishBinder())
            register(MenuCategoryItem::class.java, MenuCategoryBinder())
        }
        mBinding.priceList.setAdapter(mAdapter)
    }

    private fun submitItems(datas: List<TimeIntervalDishItem>) {
        // Rebuilds the whole list from the converted dishes, passing null as the second argument,
        // then redraws every row.
        mAdapter.items = DishItemConverter.buildAdapterItems(datas, null)
        mAdapter.notifyDataSetChanged()
    }

    override fun onFragmentAdd() {
        menuId?.let { (viewModel as TimeIntervalMenuModifyViewModel).loadMenuDetail(it) }
    }

    protected open fun createViewModel(): TimeIntervalMenuModifyViewModel {
        // Every cast to TimeIntervalMenuModifyViewModel in this fragment relies on this being the
        // view model in use.
        return ViewModelProviders.of(this).get(TimeIntervalMenuModifyViewModel::class.java)
    }

    private fun refreshCategoryList() {
        if (!isCategoryMode) return
        // Builds rows from the categories already stored in menuCategories and also keeps them in
        // the view model's categoryList.
        val items = (viewModel as TimeIntervalMenuModifyViewModel)
            .toCategoryItems((viewModel as TimeIntervalMenuModifyViewModel).menuCategories.value)
        (viewModel as TimeIntervalMenuModifyViewModel).categoryList = items
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }

    private fun updateCountTitle() {
        mBinding.countTitle.text = if (isCategoryMode) {
            "菜单内菜品分类(${(viewModel as TimeIntervalMenuModifyViewModel).menuCategories.value?.size ?: 0}个）"
        } else {
            "菜单内菜品(${(viewModel as TimeIntervalMenuModifyViewModel).dishItems.value?.size}个)"
        }
    }

    companion object
}
