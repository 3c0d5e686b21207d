/*
 * Fills the shared detail page with package-bargain parts. Tier rows use the read-only
 * RuleItemBinder, and each dish's special-price row uses DishBargainItemBinder. The rows
 * themselves come from PromotionItemBuilder.appendPackageBargain. Full edit and copy go to one
 * page, partial edit to another. The copy hook passes arguments built by copyPageArguments.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsPackageBargainEditFragment, editing a running campaign opens GoodsPackageBargainFragment.
 */
class GoodsPackageBargainDetailFragment : BasePromotionDetailFragment<GoodsPackageBargainViewModel>() {

    override fun obtainViewModel(): GoodsPackageBargainViewModel = ViewModelProviders.of(this).get(GoodsPackageBargainViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // Both row classes must be registered before the builder's rows are shown, since
        // MultiTypeAdapter has no binder for an unregistered class.
        adapter.register(PackageBargainItem::class.java, RuleItemBinder())
        adapter.register(DishBargainItem::class.java, DishBargainItemBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // The cast lets the builder append to the base class's list. A null list means there is
        // nothing to add, and the method returns.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendPackageBargain(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsPackageBargainEditFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsPackageBargainFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(GoodsPackageBargainEditFragment::class.java, copyPageArguments(campaign))
    }
}
