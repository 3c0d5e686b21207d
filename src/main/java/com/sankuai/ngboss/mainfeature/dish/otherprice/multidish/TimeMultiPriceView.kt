/*
 * Shows a dish's other prices as a two-column grid through OtherPriceAdapter, with the same layout
 * manager and divider setup as MultiPriceView. Unlike that view, setData adds no sale, member or
 * cost items and leaves the list unchanged. It binds the data to the layout as model and gives
 * mData.otherPriceList to the adapter by reference before refreshing.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.TimeMultiDishBaseBinding
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration.DividerDecoration
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.OtherPriceAdapter
import java.util.ArrayList

class TimeMultiPriceView@JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs) {
    val TAG = "MultiDishView"
    val mbinding: TimeMultiDishBaseBinding
    var mPriceData: ArrayList<OtherPriceItemVO> = arrayListOf()
    var mData : DishPriceData = DishPriceData("")
    var mAdapter: OtherPriceAdapter

    init {
        mbinding = TimeMultiDishBaseBinding.inflate(LayoutInflater.from(context), this, true)
        mbinding.priceList.layoutManager = NoScrollGridLayoutManager(context,2)
        val decoration = DividerDecoration(context, 0)
        val mDivider = context.resources.getDrawable(AppResources.DrawableRes.ng_recycler_hor_divider)
        decoration.setDrawable(mDivider)
        mbinding.priceList.addItemDecoration(decoration)
        // The adapter starts on the empty mPriceData and shows no rows until setData supplies a
        // list.
        mAdapter = OtherPriceAdapter(mPriceData)
        mbinding.priceList.adapter = mAdapter
    }

    fun setData(data: DishPriceData) {
        mData = data
        mbinding.setModel(data)

        mbinding.executePendingBindings()

        mPriceData = mData.otherPriceList
        // The adapter holds the same list object as mData, so later changes to that list appear
        // after the next notify.
        mAdapter.prices = mPriceData
        mAdapter.notifyDataSetChanged()
    }
}
