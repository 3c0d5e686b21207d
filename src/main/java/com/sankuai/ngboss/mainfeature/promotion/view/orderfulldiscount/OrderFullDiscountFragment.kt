/*
 * Edit screen for an order-wide discount campaign, built on CampaignEditFragment's hooks. The base
 * class gets the OrderFullDiscountViewModel through obtainViewModel and registers row binders via
 * bindAdapter. PromotionItemBuilder fills the item list in renderItems, and on submit the view
 * model's current campaign goes to updateCampaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsCategoryBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionItemAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 整单折 编辑页面
 */
class OrderFullDiscountFragment : CampaignEditFragment<OrderFullDiscountViewModel>() {

    override fun obtainViewModel(): OrderFullDiscountViewModel {
        return createViewModel()
    }

    override fun filterChannelExecutionRules() {
        // Hands the feature-version check to the base class, keyed to the order-full-discount
        // feature.
        checkFeatureVersion(VersionFeature.ORDER_FULL_DISCOUNT, "5.1.10")
    }

    /**
     * Each item class put into the list needs a binder registered here. Rule rows use the
     * read-only ElementRuleViewBinder, not the editable OrderFullDiscountRuleViewBinder.
     */
    override fun bindAdapter(adapter: MultiTypeAdapter) {
        adapter.register(OrderFullDiscountElementRuleTO::class.java, ElementRuleViewBinder())
        adapter.register(GoodsCategoryBaseTO::class.java, GoodsCategoryBinder())
        adapter.register(OrderDiscountRuleItem::class.java, PromotionItemAdapter())
        adapter.register(DishExtensionItem::class.java, DishItemBinder())
    }

    override fun renderItems(list: List<Any>) {
        // Casts to MutableList so the builder appends rows into the caller's own list. The list
        // passed in must really be mutable at runtime.
        PromotionItemBuilder.appendOrderFullDiscount(list as MutableList<Any?>, this.getViewModel() as PromotionViewModel)
    }

    /**
     * Sends the current campaign, together with its own campaignId, to the view model's update.
     */
    override fun submitCampaign() {
        (getViewModel() as OrderFullDiscountViewModel).updateCampaign(
            (getViewModel() as OrderFullDiscountViewModel).getCurrentCampaign().campaignId,
            (getViewModel() as OrderFullDiscountViewModel).getCurrentCampaign()
        )
    }

    protected fun createViewModel(): OrderFullDiscountViewModel {
        // Scoped to this fragment, so the provider returns the same instance for as long as the
        // fragment lives, including across configuration changes.
        return ViewModelProviders.of(this).get(OrderFullDiscountViewModel::class.java)
    }
}
