/*
 * Builds the detail page of an order full-discount campaign on top of BasePromotionDetailFragment.
 * The base class calls obtainViewModel, registerItemTypes and bindCampaignItems as it sets up and
 * fills the list, and calls the open methods when the user edits or copies.
 * OrderFullDiscountElementRuleTO rows, one per discount tier, are drawn by ElementRuleViewBinder.
 * A full edit or a copy goes to OrderFullDiscountFragment2, and the partial edit of a running
 * campaign goes to OrderFullDiscountFragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens OrderFullDiscountFragment2, editing a running campaign opens OrderFullDiscountFragment.
 */
class OrderFullDiscountDetailFragment : BasePromotionDetailFragment<OrderFullDiscountViewModel>() {

    /**
     * ViewModelProviders keeps one view model per fragment instance, so the tiers survive
     * configuration changes.
     */
    override fun obtainViewModel(): OrderFullDiscountViewModel = ViewModelProviders.of(this).get(OrderFullDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // Every row class that appendOrderFullDiscount may add must have a binder registered here
        // or in registerDetailItemTypes.
        adapter.register(OrderFullDiscountElementRuleTO::class.java, ElementRuleViewBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // With a null list nothing is appended. The cast lets the builder, which takes nullable
        // elements, append in place.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendOrderFullDiscount(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(OrderFullDiscountFragment2::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(OrderFullDiscountFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // A copy is started with copyPageArguments built from the shown campaign and opens the
        // full edit page.
        startPage(OrderFullDiscountFragment2::class.java, copyPageArguments(campaign))
    }
}
