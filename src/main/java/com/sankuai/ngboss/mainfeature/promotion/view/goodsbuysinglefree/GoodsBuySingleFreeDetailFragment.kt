/*
 * Supplies the buy-single-free parts of the shared detail page: a binder for the rule, a title row
 * for GoodsSpecialItem, the rows taken from the view model, and one edit fragment for every open
 * path.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsBuySingleFreeFragment, editing a running campaign opens GoodsBuySingleFreeFragment.
 */
class GoodsBuySingleFreeDetailFragment : BasePromotionDetailFragment<GoodsBuySingleFreeViewModel>() {

    override fun obtainViewModel(): GoodsBuySingleFreeViewModel = ViewModelProviders.of(this).get(GoodsBuySingleFreeViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // Rule rows use their own GoodsBuySingleFreeRuleBinder rather than a plain text binder.
        adapter.register(GoodsBuySingleFreeRuleTO::class.java, GoodsBuySingleFreeRuleBinder())
        // GoodsSpecialItem rows print only their title.
        adapter.register(GoodsSpecialItem::class.java, RuleTextBinder<GoodsSpecialItem> { it.getTitle() })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // The campaign argument is ignored, so the rows reflect what viewModel holds when this
        // runs. Null items add nothing.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // The builder is expected to append only the types registered above, or the adapter finds
        // no binder for them.
        PromotionItemBuilder.appendGoodsBuySingleFree(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsBuySingleFreeFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsBuySingleFreeFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // Copy builds its own arguments from the campaign instead of taking a bundle as the two
        // other openers do.
        startPage(GoodsBuySingleFreeFragment::class.java, copyPageArguments(campaign))
    }
}
