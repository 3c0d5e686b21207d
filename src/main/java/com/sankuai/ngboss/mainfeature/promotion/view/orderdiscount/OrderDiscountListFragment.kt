/*
 * Shows an order-discount campaign as a read-only list. It registers binders for the rule summary,
 * dish items, goods categories and scope rows, and lets PromotionItemBuilder append the
 * order-discount rows to the list it is given. Submitting sends the current campaign as an update
 * keyed by its campaignId.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsCategoryBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionItemAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import me.drakeet.multitype.MultiTypeAdapter

class OrderDiscountListFragment : CampaignEditFragment<OrderDiscountViewModel>() {
    override fun obtainViewModel(): OrderDiscountViewModel {
        return orderDiscountViewModel
    }

    override fun bindAdapter(adapter: MultiTypeAdapter) {
        adapter.register(OrderDiscountRuleTO::class.java, OrderDiscountRuleSimpleViewBinder())
        adapter.register(DishExtensionItem::class.java, DishItemBinder())
        adapter.register(GoodsCategoryBaseTO::class.java, GoodsCategoryBinder())
        adapter.register(OrderDiscountRuleItem::class.java, PromotionItemAdapter())
    }

    /**
     * Casts the list to MutableList so that appendOrderDiscount can add rows in place; the caller
     * must pass a mutable list.
     */
    override fun renderItems(items: List<Any>) {
        PromotionItemBuilder.appendOrderDiscount(items as MutableList<Any?>, viewModel as PromotionViewModel)
    }

    /**
     * Submitting here only updates the existing campaign; there is no create path.
     */
    override fun submitCampaign() {
        with(viewModel as OrderDiscountViewModel) {
            updateCampaign(getCurrentCampaign().campaignId, getCurrentCampaign())
        }
    }

    protected val orderDiscountViewModel: OrderDiscountViewModel
        get() = ViewModelProviders.of(this).get(OrderDiscountViewModel::class.java)
}
