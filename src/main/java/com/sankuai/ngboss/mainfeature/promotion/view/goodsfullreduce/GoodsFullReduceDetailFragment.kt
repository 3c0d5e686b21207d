/*
 * Fills the shared detail page with goods-full-reduce parts. The base class asks for a view model,
 * row types, rule rows and target pages, and this class answers each. The tier rows come from
 * PromotionItemBuilder.appendGoodsFullReduce. Each tier row is rendered as plain text by
 * RuleTextBinder. The copy hook passes arguments built by copyPageArguments from the campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsFullReduceViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsFullReduceFragment, editing a running campaign opens GoodsFullReduceFragment.
 */
class GoodsFullReduceDetailFragment : BasePromotionDetailFragment<GoodsFullReduceViewModel>() {

    override fun obtainViewModel(): GoodsFullReduceViewModel = ViewModelProviders.of(this).get(GoodsFullReduceViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // The row text is exactly what GoodsFullReduceItem.getRuleStr builds, tier label and dish
        // count included.
        adapter.register(GoodsFullReduceItem::class.java, RuleTextBinder<GoodsFullReduceItem> { it.getRuleStr() })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // The cast lets the builder append to the base class's list. A null list means there is
        // nothing to add, and the method returns.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendGoodsFullReduce(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsFullReduceFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsFullReduceFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(GoodsFullReduceFragment::class.java, copyPageArguments(campaign))
    }
}
