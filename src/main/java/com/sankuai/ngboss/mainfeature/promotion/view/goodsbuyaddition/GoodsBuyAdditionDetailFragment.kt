/*
 * Fills the buy-addition detail page's hooks with the shared PromotionViewModel, two text rows and
 * one editor. PromotionItemBuilder appends both rule rows from the view model, and RuleTextBinder
 * renders each of them. The header shows the buy count, added price and applicable-dish count, and
 * the item shows the addition-dish count.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsBuyAdditionFragment, editing a running campaign opens GoodsBuyAdditionFragment.
 */
class GoodsBuyAdditionDetailFragment : BasePromotionDetailFragment<PromotionViewModel>() {

    override fun obtainViewModel(): PromotionViewModel = ViewModelProviders.of(this).get(PromotionViewModel::class.java)

    /**
     * The common detail types go first. Each row class that appendGoodsBuyAddition adds needs a
     * binder here for the adapter to show it.
     */
    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        adapter.register(GoodsBuyAdditionHeaderItem::class.java, RuleTextBinder<GoodsBuyAdditionHeaderItem> { it.getRuleStr() })
        adapter.register(GoodsBuyAdditionItem::class.java, RuleTextBinder<GoodsBuyAdditionItem> { it.getTitle() })
    }

    /**
     * Null items leave the page without rule rows. The cast widens the element type to the
     * builder's MutableList<Any?>.
     */
    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendGoodsBuyAddition(list, viewModel)
    }

    /**
     * Create, partial edit and copy all open GoodsBuyAdditionFragment, and only their arguments
     * differ. The copy's arguments are built from the campaign by copyPageArguments.
     */
    override fun openPage(bundle: Bundle) {
        startPage(GoodsBuyAdditionFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsBuyAdditionFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(GoodsBuyAdditionFragment::class.java, copyPageArguments(campaign))
    }
}
