/*
 * Gives SpacerItem entries a blank separator row in a multitype list, inflated from
 * SingleTextViewBinding.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.SingleTextViewBinding
import me.drakeet.multitype.ItemViewBinder

class SpacerViewDelegate : ItemViewBinder<SpacerItem, SpacerViewDelegate.SpacerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpacerViewHolder {
        val itemBinding = SingleTextViewBinding.inflate(inflater, parent, false)
        return SpacerViewHolder(itemBinding)
    }

    /**
     * No data is bound, so the inflated layout's own content and size make up the whole spacer.
     */
    override fun onBindViewHolder(holder: SpacerViewHolder, item: SpacerItem) {
    }

    inner class SpacerViewHolder(private var binding: SingleTextViewBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
