/*
 * Shows a dish's prices as a two-column grid. setData binds the DishPriceData to the layout and
 * then edits its otherPriceList in place. It copies editability onto each item and puts the sale
 * price, the member price and, when shown, the cost price at the front. It then hands that same
 * list to MultiDishAdapter, so the grid and mData.otherPriceList share the list objects. Call
 * setSourceFromAddDish before setData, because addOrReplacePrice reads fromAddDish. Clicks on the
 * garbage image go to the listener set by setDelete.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.OtherPriceViewBinding
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration.DividerDecoration
import java.util.ArrayList

class MultiPriceView@JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs) {
    val TAG = "MultiDishView"
    val mbinding: OtherPriceViewBinding
    var mPriceData: ArrayList<OtherPriceItemVO> = arrayListOf()
    var mData : DishPriceData = DishPriceData("")
    var mAdapter: MultiDishAdapter
    var fromAddDish: Boolean = false
    var mDelelte: GarbageClickListener? = null

    init {
        mbinding = OtherPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
        mbinding.recyclerView.layoutManager = NoScrollGridLayoutManager(context,2)
        val decoration = DividerDecoration(context, 0)
        val mDivider = context.resources.getDrawable(AppResources.DrawableRes.ng_recycler_hor_divider)
        decoration.setDrawable(mDivider)
        mbinding.recyclerView.addItemDecoration(decoration)
        mAdapter = MultiDishAdapter(mPriceData)
        mbinding.recyclerView.adapter = mAdapter

        mbinding.imageView.setOnClickListener {
            mDelelte?.onGarbageClick()
        }
    }


    fun setData(data: DishPriceData, hasDeleteItem: Boolean=false) {
        mData = data
        mbinding.setItem(data)

        // Applies the new binding values immediately instead of waiting for the next frame.
        mbinding.executePendingBindings()

        mData.otherPriceList.forEach {
            it.isOtherPriceEditable = data.otherPriceEditable
        }
        val priceItem = OtherPriceItemVO("价格", data.salePrice, 0)
        priceItem.type = data.type
        priceItem.isSalePrice = true
        priceItem.isSalePriceEditable = data.salePriceEditable

        val memberItem = OtherPriceItemVO("会员价", data.memberPrice, 0)
        memberItem.type = data.type
        memberItem.isMemBerPrice = true
        memberItem.memberPriceEditable = data.memberPriceEditable

        val costItem = OtherPriceItemVO("预估成本", data.costPrice, 0)
        costItem.type = data.type
        costItem.isCostPrice = true
        costItem.costPriceEditable = data.costPriceEditable

        // Fixed slots, for example: with a list [A, B] and no price items yet, the sale item is
        // inserted at 0 and the member item at 1, giving [sale, member, A, B]. With showCostPrice
        // set, the cost item goes to 2. A later call on the same list, when contains matches these
        // items, overwrites slots 0 to 2 instead of inserting again.
        addOrReplacePrice(priceItem, 0)
        addOrReplacePrice(memberItem, 1)

        if(data.showCostPrice){
            addOrReplacePrice(costItem, 2)
        }

        mPriceData = mData.otherPriceList
        mAdapter.setPrices(mPriceData)
        // hasDeleteItem becomes the adapter's fromAddDish, which controls the divider for code-150
        // items. It is separate from this view's fromAddDish flag.
        mAdapter.setFromAddDish(hasDeleteItem)
        mAdapter.notifyDataSetChanged()
    }

    fun addOrReplacePrice(priceItem: OtherPriceItemVO, index: Int){
        // Membership uses OtherPriceItemVO equality. A match is overwritten at the given index,
        // not where it was found, and is left unchanged when fromAddDish is set.
        if(!mData.otherPriceList.contains(priceItem)) {
            mData.otherPriceList.add(index, priceItem)
        }else if(!fromAddDish) {
            mData.otherPriceList[index] = priceItem
        }
    }

    fun setSourceFromAddDish(isFromAddDish: Boolean){
        fromAddDish = isFromAddDish
    }
    fun setDelete(onGarbageClickListener: GarbageClickListener) {
        this.mDelelte = onGarbageClickListener
    }

    interface GarbageClickListener {
        fun onGarbageClick()
    }
}
