/*
 * Shows one editable row per OtherPriceItemVO in prices, using data binding. Each holder sets its
 * title input filter once when it is created. On every bind it hands the item to the layout and
 * picks a price filter based on the item's type.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.OtherPriceItemBinding
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO
import com.sankuai.ngboss.ui.utils.InputFilterUtils

class OtherPriceAdapter(
        var prices: ArrayList<OtherPriceItemVO>

) : RecyclerView.Adapter<OtherPriceAdapter.OtherPriceViewHolder>() {


    override fun onBindViewHolder(holder: OtherPriceViewHolder, position: Int) {
        val price : OtherPriceItemVO = prices[position]
        holder.bindPrice(price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherPriceViewHolder {
        val binding: OtherPriceItemBinding = OtherPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OtherPriceViewHolder(binding)
    }

    /**
     * This reads prices on every call, so whoever replaces or changes the list must notify the
     * adapter.
     */
    override fun getItemCount(): Int {
        return prices.size
    }

    inner class OtherPriceViewHolder(private val binding: OtherPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The limit of 12 does not depend on the bound item, so it is set once per holder.
            binding.titleView.filters = arrayOf<InputFilter>(InputFilterUtils.lengthFilter(12))
        }

        fun bindPrice(cost: OtherPriceItemVO) {
            binding.item = cost
            // This runs on every bind because a recycled holder may last have shown another type.
            // DISH_BOX gets 999.99, DISH_SIDE 99999.99 and any other type 999999.99, always with
            // 2.
            if (cost.type == DishType.DISH_BOX.value) {
                NgPriceUtils.setPriceFilter(binding.priceEdit, 999.99, 2)
            } else if (cost.type == DishType.DISH_SIDE.value) {
                NgPriceUtils.setPriceFilter(binding.priceEdit, 99999.99, 2)
            } else {
                NgPriceUtils.setPriceFilter(binding.priceEdit, 999999.99, 2)
            }
        }
    }
}
