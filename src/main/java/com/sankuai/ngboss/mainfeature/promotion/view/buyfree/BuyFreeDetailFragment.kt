/*
 * Buy-gift campaign detail page. The base fragment drives loading and the common rows, and calls
 * back here for three things: to register row binders, to append the rule rows built from the view
 * model, and to open the editor for edit, partial edit or copy.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RepeatDishTipItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionBuyFreeViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens BuyFreeFragment, editing a running campaign opens BuyFreeFragment.
 */
class BuyFreeDetailFragment : BasePromotionDetailFragment<PromotionBuyFreeViewModel>() {

    /**
     * Scoped to this fragment; this is the same instance passed to the item builder below.
     */
    override fun obtainViewModel(): PromotionBuyFreeViewModel = ViewModelProviders.of(this).get(PromotionBuyFreeViewModel::class.java)

    /**
     * Registers the shared detail types first, then this type's rule and repeated-dish tip rows. A
     * row class left unregistered would fail when the adapter binds it.
     */
    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        adapter.register(GoodsBuyFreeRuleTO::class.java, FreeRuleBinder())
        adapter.register(RepeatDishTipItem::class.java, RepeatDishTipBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // The builder takes a list of nullable elements; a null items list skips appending.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendGoodsBuyFree(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(BuyFreeFragment::class.java, bundle)
    }

    /**
     * A running campaign opens the same editor, with the bundle the base fragment supplies.
     */
    override fun openPartialEditPage(bundle: Bundle) {
        startPage(BuyFreeFragment::class.java, bundle)
    }

    /**
     * Copy arguments are built from the campaign itself rather than taken from a passed bundle.
     */
    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(BuyFreeFragment::class.java, copyPageArguments(campaign))
    }
}
