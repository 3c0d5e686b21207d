/*
 * Holds two helpers shared by the promotion detail pages. One registers the common row types on a
 * page's adapter before the page adds its own rule type. The other builds the arguments that open
 * an editor on a copy of a campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import android.os.Bundle
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.add.StringItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsCategoryBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionItemAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.DishExtensionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import me.drakeet.multitype.MultiTypeAdapter

/** Registers the rows every promotion detail page shows besides its rule: dishes, tips, scope and section titles. */
fun registerDetailItemTypes(adapter: MultiTypeAdapter) {
    // Dish rows and their extension info use different binders, keyed by their item classes.
    adapter.register(DishExtensionItem::class.java, DishItemBinder())
    adapter.register(DishExtensionInfoTO::class.java, DishExtensionBinder())
    adapter.register(TipItem::class.java, CampaignItemBinder())
    // PromotionItemAdapter serves here as the binder for OrderDiscountRuleItem rows.
    adapter.register(OrderDiscountRuleItem::class.java, PromotionItemAdapter())
    adapter.register(GoodsCategoryBaseTO::class.java, GoodsCategoryBinder())
    // Every plain String put into the list, such as a section title, is shown by StringItemBinder.
    adapter.register(String::class.java, StringItemBinder())
}

/** Arguments of an editor page that opens a copy of [campaign] as a new campaign. */
fun copyPageArguments(campaign: StoreCampaignTO?): Bundle = Bundle().also {
    // The editor reads "operate_type" to choose its mode; this sets EditMode.COPY's value.
    it.putInt("operate_type", EditMode.COPY.value)
    // The campaign goes in as a JSON string under "campaign"; a null campaign is passed to
    // JsonUtils.toJson unchanged.
    it.putString("campaign", JsonUtils.toJson(campaign))
}
