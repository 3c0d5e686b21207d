/*
 * Binds an OtherPriceBean into ng_time_detail_dish_item, the layout TimeDetailDishItemViewBinder
 * also uses. The spec goes in the title view and all its prices go in one multi-line text view.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceBean
import me.drakeet.multitype.ItemViewBinder

/**
 * A spec row in a time menu dish's price list: the spec and each of its prices.
 */
class OtherPriceBeanBinder : ItemViewBinder<OtherPriceBean, OtherPriceBeanBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ng_time_detail_dish_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: OtherPriceBean) {
        // Falls back to the bean's title when it has no spec name.
        holder.title.text = item.specName ?: item.title
        // One line per price item: its title, two spaces, then its price text. A null title leaves
        // just the spaces before the price, and an empty list leaves the prices view blank.
        holder.prices.text = item.priceItems.joinToString("\n") { "${it.title ?: ""}  ${it.getPriceText()}" }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.time_dish_title)
        val prices: TextView = view.findViewById(R.id.time_dish_prices)
    }
}
