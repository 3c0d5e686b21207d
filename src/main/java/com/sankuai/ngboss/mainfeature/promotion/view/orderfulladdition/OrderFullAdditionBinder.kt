/*
 * Shows one line of text as a row of a MultiTypeAdapter list: each String item is set on a
 * StringItemBaseBinding layout and bound at once.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.StringItemBaseBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * 活动详情与部分编辑页里的一行标题文字，如“活动菜品(3)”
 */
class OrderFullAdditionBinder(private val context: Context) : ItemViewBinder<String, OrderFullAdditionBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates with the context passed to the constructor rather than the adapter's inflater,
        // so the row takes that context's theme.
        return ViewHolder(StringItemBaseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.binding.setText(item)
        // Applying the binding now keeps a recycled row from showing the previous item's text
        // until the next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: StringItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
