/*
 * Binds each DishPriceData into a TimeMultiPriceItemBaseBinding row. onCreateViewHolder inflates
 * the layout unattached, and onBindViewHolder passes the item to the layout's multiPriceView,
 * which does all the rendering. There are no listeners and no executePendingBindings call.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.TimeMultiPriceItemBaseBinding
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData
import me.drakeet.multitype.ItemViewBinder

class TimeEditItemAdapter : ItemViewBinder<DishPriceData, TimeEditItemAdapter.TimeEditItemViewHolder>() {

    override fun onBindViewHolder(holder: TimeEditItemViewHolder, item: DishPriceData) {
        holder.binding.multiPriceView.setData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TimeEditItemViewHolder {
        val binding = TimeMultiPriceItemBaseBinding.inflate(inflater, parent, false)
        return TimeEditItemViewHolder(binding)
    }

    /**
     * The holder only keeps the binding so that onBindViewHolder can reach multiPriceView.
     */
    inner class TimeEditItemViewHolder(val binding: TimeMultiPriceItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
