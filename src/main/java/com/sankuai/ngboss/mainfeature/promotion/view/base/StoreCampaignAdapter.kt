/*
 * Binds StoreCampaignTO items in a MultiType list to view holders built on the promotion detail
 * header layout. onCreateViewHolder inflates a new binding for each holder, and onBindViewHolder
 * passes the context given at construction, together with the item, to the holder's bind.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.PromotionDetailHeaderItemBinding
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import me.drakeet.multitype.ItemViewBinder

/**
 * StoreCampaignTO列表项的ItemViewBinder
 */
class StoreCampaignAdapter constructor(
        private val context: Context
) : ItemViewBinder<StoreCampaignTO, StoreCampaignViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StoreCampaignViewHolder {
        val dataBinding = PromotionDetailHeaderItemBinding.inflate(inflater, parent, false)
        return StoreCampaignViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: StoreCampaignViewHolder, item: StoreCampaignTO) {
        holder.bind(context, item)
    }
}
