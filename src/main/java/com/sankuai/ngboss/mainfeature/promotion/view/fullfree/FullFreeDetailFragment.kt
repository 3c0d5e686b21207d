/*
 * Supplies the order-full-free parts of the shared detail page: a text binder for each tier item,
 * the tier rows taken from the view model, and the edit, partial-edit and copy targets, which are
 * all the same fragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.fullfree

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.FullFreeViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens FullFreeFragment, editing a running campaign opens FullFreeFragment.
 */
class FullFreeDetailFragment : BasePromotionDetailFragment<FullFreeViewModel>() {

    override fun obtainViewModel(): FullFreeViewModel = ViewModelProviders.of(this).get(FullFreeViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // Each row's text is OrderFullFreeItem.getRuleStr, so the tier label shows only when
        // ruleCount is above 1.
        adapter.register(OrderFullFreeItem::class.java, RuleTextBinder<OrderFullFreeItem> { it.getRuleStr() })
    }

    /**
     * The campaign argument is not read. Rows come from viewModel, so they reflect whatever it
     * holds when this runs.
     */
    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // Null items add no rows. The cast only changes the element type so the builder can append
        // to the same list.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // The builder is expected to add OrderFullFreeItem rows, the one rule type registered
        // above.
        PromotionItemBuilder.appendOrderFullFree(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(FullFreeFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(FullFreeFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // Copy derives its arguments from the campaign via copyPageArguments, unlike the two
        // bundle-based openers.
        startPage(FullFreeFragment::class.java, copyPageArguments(campaign))
    }
}
