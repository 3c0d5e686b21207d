/*
 * Builds the detail page of an order full-addition campaign on top of BasePromotionDetailFragment,
 * which calls these hooks while it assembles its list. ExchangeItemTO rows, the addition items,
 * are drawn by OrderFullAdditionItemViewBinder, and the common rows use the shared detail binders.
 * PromotionItemBuilder appends the rule rows from the view model's state. A full edit and a copy
 * open OrderFullAdditionFragment2, while the partial edit of a running campaign opens
 * OrderFullAdditionFragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullAdditionViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens OrderFullAdditionFragment2, editing a running campaign opens OrderFullAdditionFragment.
 */
class OrderFullAdditionDetailFragment : BasePromotionDetailFragment<OrderFullAdditionViewModel>() {

    /**
     * The view model is scoped to this fragment through ViewModelProviders, so it outlives
     * configuration changes.
     */
    override fun obtainViewModel(): OrderFullAdditionViewModel = ViewModelProviders.of(this).get(OrderFullAdditionViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // Only types registered here or in registerDetailItemTypes can be appended by the row
        // builder, because the adapter has no binder for any other class.
        adapter.register(ExchangeItemTO::class.java, OrderFullAdditionItemViewBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // A null list returns at once. The cast widens the elements to nullable so the builder can
        // append to this same list.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendOrderFullAddition(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(OrderFullAdditionFragment2::class.java, bundle)
    }

    /**
     * The partial edit takes the bundle prepared by the base class, just as the full edit does.
     */
    override fun openPartialEditPage(bundle: Bundle) {
        startPage(OrderFullAdditionFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // The copy's arguments come from copyPageArguments applied to the shown campaign, and the
        // copy opens the full edit page.
        startPage(OrderFullAdditionFragment2::class.java, copyPageArguments(campaign))
    }
}
