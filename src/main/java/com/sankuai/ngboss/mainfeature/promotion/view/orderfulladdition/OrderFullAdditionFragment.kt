/*
 * Runs the edit screen for an order full-addition campaign on top of CampaignEditFragment, which
 * drives these hooks. The fragment gets a view model scoped to itself and registers which binder
 * draws each row class in the multitype list. It fills the list through PromotionItemBuilder from
 * the view model's state. On submit it sends the view model's current campaign back through
 * updateCampaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsCategoryBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionItemAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullAdditionViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel

class OrderFullAdditionFragment : CampaignEditFragment<OrderFullAdditionViewModel>() {

    override fun obtainViewModel(): OrderFullAdditionViewModel {
        // setupRecyclerView only looks up the view model; it does not touch any view.
        return setupRecyclerView()
    }

    /**
     * The adapter picks a binder by the item's class, so every list entry must be one of these
     * five registered classes.
     */
    override fun bindAdapter(adapter: me.drakeet.multitype.MultiTypeAdapter) {
        adapter.register(ExchangeItemTO::class.java, OrderFullAdditionItemViewBinder())
        adapter.register(GoodsCategoryBaseTO::class.java, GoodsCategoryBinder())
        adapter.register(OrderDiscountRuleItem::class.java, PromotionItemAdapter())
        adapter.register(DishExtensionItem::class.java, DishItemBinder())
        adapter.register(TipItem::class.java, CampaignItemBinder())
    }

    override fun renderItems(list: List<Any>) {

        // The builder appends rows in place, so the list passed in must be modifiable, and
        // viewModel must also be a PromotionViewModel or the cast throws.
        PromotionItemBuilder.appendOrderFullAddition(list as MutableList<Any?>, viewModel as PromotionViewModel)
    }

    override fun submitCampaign() {
        (viewModel as OrderFullAdditionViewModel).updateCampaign((viewModel as OrderFullAdditionViewModel).currentCampaign.campaignId,
                (viewModel as OrderFullAdditionViewModel).currentCampaign)
    }

    protected fun setupRecyclerView() : OrderFullAdditionViewModel {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so later calls return
        // the same view model until the fragment is finally destroyed.
        val viewModel = ViewModelProviders.of(this).get(OrderFullAdditionViewModel::class.java)
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
