/*
 * Binds a TimeIntervalDetail into ng_time_detail_dish_item, the layout OtherPriceBeanBinder also
 * uses. The dish title goes in one TextView and every price line in the other.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDetail
import me.drakeet.multitype.ItemViewBinder

/**
 * A dish of the time menu form's dish list: its name and its specs' prices, one per line.
 */
class TimeDetailDishItemViewBinder : ItemViewBinder<TimeIntervalDetail, TimeDetailDishItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ng_time_detail_dish_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: TimeIntervalDetail) {
        holder.title.text = item.title
        // The price lines arrive already formatted and are only joined with newlines. An empty
        // list leaves the prices view blank, and a single line shows with no trailing break.
        holder.prices.text = item.priceLines.joinToString("\n")
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.time_dish_title)
        val prices: TextView = view.findViewById(R.id.time_dish_prices)
    }
}
