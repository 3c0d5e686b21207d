/*
 * Shows section headings in a multitype list. The text is chosen from a TitleItem's numeric type,
 * using the Context passed to the delegate.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.TitleBinding
import me.drakeet.multitype.ItemViewBinder

class TitleViewDelegate(private val context: Context) : ItemViewBinder<TitleItem, TitleViewDelegate.TitleViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
        val itemBinding = TitleBinding.inflate(inflater, parent, false)
        return TitleViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, item: TitleItem) {
        holder.bind(item)
    }

    inner class TitleViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: TitleItem) {

            // Type 0 shows the base-info heading and type 1 the business-info heading. Any other
            // type sets no text, so the TextView keeps whatever it held before.
            when (item.type) {
                (0) -> binding.titleText.setText(context.getString(AppResources.StringRes.ng_boss_base_info))
                (1) -> binding.titleText.setText(context.getString(AppResources.StringRes.ng_boss_bussiness_info))
            }

        }
    }
}
