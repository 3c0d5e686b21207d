/*
 * Shows TipItem entries as rows in a multitype RecyclerView list. onCreateViewHolder inflates the
 * data-binding layout without attaching it to the parent, and onBindViewHolder passes the item's
 * text to the holder.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionDishUneffectiveItemBinding
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import me.drakeet.multitype.ItemViewBinder

class CampaignItemBinder : ItemViewBinder<TipItem, CampaignItemBinder.TextViewHolder>() {
  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder {
    val binding = PromotionDishUneffectiveItemBinding.inflate(inflater, parent, false)
    return TextViewHolder(binding)
  }

  override fun onBindViewHolder(holder: TextViewHolder, item: TipItem) {
    holder.setText(item.text)
  }

  class TextViewHolder(private var mBinding: PromotionDishUneffectiveItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun setText(text: String) {
      mBinding.setText(text)
      // Runs the pending binding right away instead of on the next frame, so a recycled row shows
      // the new text before it is drawn.
      mBinding.executePendingBindings()
    }
  }
}
