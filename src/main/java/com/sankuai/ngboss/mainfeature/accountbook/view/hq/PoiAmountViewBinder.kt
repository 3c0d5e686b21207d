/*
 * Shows one store row in the platform's two-line list item, with the name on the first line and
 * the amount on the second.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.hq

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.mainfeature.accountbook.model.PoiAmountTO
import me.drakeet.multitype.ItemViewBinder

/** One store's prepayment or payable: the store's name and the amount in yuan. */
class PoiAmountViewBinder : ItemViewBinder<PoiAmountTO, PoiAmountViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PoiAmountTO) {
        holder.nameText.text = item.poiName ?: ""
        // The amount is shown as the string received, with no formatting; a missing name shows
        // blank and a missing amount shows 0.00.
        holder.amountText.text = item.amount ?: "0.00"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(android.R.id.text1)
        val amountText: TextView = view.findViewById(android.R.id.text2)
    }
}
