/*
 * Fills the shared detail page with goods-discount parts. The base class asks for a view model,
 * row types, rule rows and target pages, and this class answers each. The rule row is a text row
 * built from the rate and the dish summary. The rows come from
 * PromotionItemBuilder.appendGoodsDiscount. The copy hook passes arguments built by
 * copyPageArguments from the campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsDiscountEditFragment, editing a running campaign opens GoodsDiscountEditFragment.
 */
class GoodsDiscountDetailFragment : BasePromotionDetailFragment<GoodsDiscountViewModel>() {

    override fun obtainViewModel(): GoodsDiscountViewModel = ViewModelProviders.of(this).get(GoodsDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // A null rate shows as 0%. For example, rate 85 gives "折扣：85%" with the dish summary on
        // the next line.
        adapter.register(GoodsDiscountRuleItem::class.java, RuleTextBinder<GoodsDiscountRuleItem> { "折扣：${it.rate ?: 0}%\n${it.getDishSummary()}" })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // The cast lets the builder append to the base class's list. A null list means there is
        // nothing to add, and the method returns.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendGoodsDiscount(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsDiscountEditFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsDiscountEditFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(GoodsDiscountEditFragment::class.java, copyPageArguments(campaign))
    }
}
