/*
 * Builds the detail page for a campaign read through PromotionNthDiscountViewModel by overriding
 * BasePromotionDetailFragment's hooks. It uses a fragment-scoped view model and registers the
 * shared rows plus two text rows: one for the rule, one for the dish-count header. The rule rows
 * built from that model are appended to the list. The edit, partial-edit and copy actions each
 * open NthDiscountFragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionNthDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens NthDiscountFragment, editing a running campaign opens NthDiscountFragment.
 */
class NthDiscountDetailFragment : BasePromotionDetailFragment<PromotionNthDiscountViewModel>() {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it is kept across configuration
     * changes.
     */
    override fun obtainViewModel(): PromotionNthDiscountViewModel = ViewModelProviders.of(this).get(PromotionNthDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // The rule row shows two lines: the promotion type, then the rule text.
        adapter.register(NthDiscountItem::class.java, RuleTextBinder<NthDiscountItem> { "${it.getPromotionType()}\n${it.getRuleStr()}" })
        // The dish-count header uses the same text row as the special-price detail page.
        adapter.register(GoodsSpecialItem::class.java, RuleTextBinder<GoodsSpecialItem> { it.getTitle() })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // A null list makes the method return with nothing added; the cast widens only the element
        // type and is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // Rows are built from viewModel; campaign is not read.
        PromotionItemBuilder.appendGoodsNth(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(NthDiscountFragment::class.java, bundle)
    }

    /**
     * The partial edit opens the same editor as a full edit, told apart only by bundle.
     */
    override fun openPartialEditPage(bundle: Bundle) {
        startPage(NthDiscountFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // Copying opens the editor in COPY mode with the campaign's JSON.
        startPage(NthDiscountFragment::class.java, copyPageArguments(campaign))
    }
}
