/*
 * Binds OtherPriceItemVO rows for a MultiTypeAdapter. Each holder wraps an inflated data binding,
 * puts the item on it, applies the price input filter to its edit field and then flushes the
 * binding.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.OtherPriceItemBinding2
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import me.drakeet.multitype.ItemViewBinder

class OtherPriceItemBinder : ItemViewBinder<OtherPriceItemVO,OtherPriceItemBinder.PriceItemViewHolder>() {

    inner class PriceItemViewHolder(private val mBinding: OtherPriceItemBinding2) : RecyclerView.ViewHolder(mBinding.root){
        fun bind(item:OtherPriceItemVO){
            mBinding.item = item
            NgPriceUtils.setPriceFilter(mBinding.priceEdit, 999999.99, 2)
            // Runs pending bindings now rather than on the next frame, so a recycled row shows the
            // new item's values before RecyclerView measures and draws it.
            mBinding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PriceItemViewHolder {
        val binding = OtherPriceItemBinding2.inflate(inflater, parent, false)
        return PriceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, item: OtherPriceItemVO) {
        holder.bind(item)
    }


}
