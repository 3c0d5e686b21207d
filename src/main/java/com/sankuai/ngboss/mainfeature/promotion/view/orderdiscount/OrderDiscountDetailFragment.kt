/*
 * Builds the detail page of an order-discount campaign on top of BasePromotionDetailFragment,
 * which calls these hooks while it sets up and fills its list. It gets the view model, registers
 * the row binders, appends the rule rows to the list the base class has already filled, and picks
 * the page each edit action opens. The rule rows come from the view model rather than from the
 * campaign argument. PromotionItemBuilder may only add row types registered here or by
 * registerDetailItemTypes, because a MultiTypeAdapter has no binder for any other type.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens OrderDiscountEditFragment, editing a running campaign opens OrderDiscountListFragment.
 */
class OrderDiscountDetailFragment : BasePromotionDetailFragment<OrderDiscountViewModel>() {

    /**
     * ViewModelProviders scopes the view model to this fragment, so the same instance survives
     * configuration changes and stays the one the row builder reads.
     */
    override fun obtainViewModel(): OrderDiscountViewModel = ViewModelProviders.of(this).get(OrderDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // OrderDiscountRuleTO rows, the type's own rule, are drawn by
        // OrderDiscountRuleSimpleViewBinder, and every other row uses the shared detail binders.
        adapter.register(OrderDiscountRuleTO::class.java, OrderDiscountRuleSimpleViewBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // A null list ends the call with no rows added. The unchecked cast only widens the element
        // type, so the builder appends to the same list in place.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendOrderDiscount(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(OrderDiscountEditFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(OrderDiscountListFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // A copy opens the full edit page, using arguments built by copyPageArguments from the
        // campaign on screen.
        startPage(OrderDiscountEditFragment::class.java, copyPageArguments(campaign))
    }
}
