/*
 * A page that sets one group of prices for several selected dishes at once. It shows the dish
 * count passed in the arguments and lists the view model's priceItems through
 * OtherPriceItemBinder. Category choices made in a SelectFragment replace priceItems, with their
 * prices cleared. The right button closes the page and passes priceItems to listener. The view
 * model is always created as UnifySettingPriceViewModel and cast back from the base type at each
 * use.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishPriceCategoryBaseBinding
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UnifySettingPriceViewModel
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.ui.select.SelectState
import me.drakeet.multitype.MultiTypeAdapter

class UpdatePriceFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var mBinding: DishPriceCategoryBaseBinding
    private var priceBinder = OtherPriceItemBinder()
    private var adapter = MultiTypeAdapter()
    interface OnPricesSelectedListener{
        fun onPricesSelected(priceItems:List<OtherPriceItemVO>)
    }
    /**
     * Set by the caller; if it is null, the result is dropped after the page closes.
     */
    var listener:OnPricesSelectedListener? = null

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DishPriceCategoryBaseBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setPriceUpdater(this)
        initViews()
        return mBinding.root
    }

    private fun initViews() {
        setTitle("统一设置价格")
        setRightText("确定")
        setRightButtonColor(ResourceUtils.getColor(R.color.NGLinkColor))
        // Missing arguments or a missing key both show 0.
        val number = arguments?.getInt("selectDishNumber") ?: 0
        mBinding.dishNum.text = number.toString()
        // recyclerView
        adapter.register(OtherPriceItemVO::class.java,priceBinder)
        mBinding.ngDishMenuBatchRecyclerView.adapter = adapter
        mBinding.ngDishMenuBatchRecyclerView.layoutManager = LinearLayoutManager(context)

        (viewModel as UnifySettingPriceViewModel).loadData()
        // The adapter is given the view model's priceItems; the confirm listener in
        // openCategorySelect later changes that list in place and calls notifyDataSetChanged
        // instead of reassigning items.
        adapter.items = (viewModel as UnifySettingPriceViewModel).priceItems
        adapter.notifyDataSetChanged()

        // A null or empty priceItems only shows a toast and keeps the page open; otherwise the
        // list is handed to finishWithResult.
        setRightClickListener { view ->
            if (CollectionUtils.isEmpty((viewModel as UnifySettingPriceViewModel).priceItems) ){
                showToast("请输入要修改的价格")
            }else{
                finishWithResult((viewModel as UnifySettingPriceViewModel).priceItems)
            }
        }
    }

    /**
     * 获取价格摘要描述
     * @return String
     */
    fun getPriceSummary(): String {
        // Joins each item's summarizePrice text with the default ", " separator, so two items give
        // "A, B"; null priceItems gives an empty string.
        return (viewModel as UnifySettingPriceViewModel).priceItems?.joinToString {
            (viewModel as UnifySettingPriceViewModel).summarizePrice(it)
        }?: ""
    }

    fun openCategorySelect() {
        val select = startPage(SelectFragment::class.java, null) as SelectFragment
        val selectState = SelectState<OtherPriceItemVO>()
        selectState.items = (viewModel as UnifySettingPriceViewModel).categories
        selectState.selectedItems = (viewModel as UnifySettingPriceViewModel).priceItems
        select.setSelectData(selectState, "统一设置类别")
        select.setConfirmText("保存")
        // Clears priceItems, copies the confirmed selection into it and nulls every price, then
        // refreshes the summary text and the list.
        select.setConfirmListener {
            (viewModel as UnifySettingPriceViewModel).priceItems.clear()
            (viewModel as UnifySettingPriceViewModel).priceItems.addAll(selectState.selectedItems)
            resetPrices((viewModel as UnifySettingPriceViewModel).priceItems)
            mBinding.categoryView.setText(getPriceSummary())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Nulls the price of every item in the list, including items that were already selected before
     * this confirm.
     */
    fun resetPrices(selectList:List<OtherPriceItemVO>){
        selectList.forEach {
            it.price = null
        }
    }

    /**
     * The page is finished first, then the listener receives the list.
     */
    private fun finishWithResult(list: List<OtherPriceItemVO>) {
        finishPage()
        listener?.onPricesSelected(list)
    }

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so the same view model is returned
     * across configuration changes.
     */
    protected open fun createViewModel(): UnifySettingPriceViewModel = ViewModelProviders.of(this).get(UnifySettingPriceViewModel::class.java)
}
