/*
 * Fills the package-discount detail page's hooks: a fragment-scoped view model, the adapter's row
 * types and the pages that edit and copy open. The rule rows come from PromotionItemBuilder
 * reading that view model. They show only because registerItemTypes gives GoodsPackageDiscountItem
 * a binder.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsPackageDiscountEditFragment, editing a running campaign opens GoodsPackageDiscountFragment.
 */
class GoodsPackageDiscountDetailFragment : BasePromotionDetailFragment<GoodsPackageDiscountViewModel>() {

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
     * comes back after a configuration change.
     */
    override fun obtainViewModel(): GoodsPackageDiscountViewModel = ViewModelProviders.of(this).get(GoodsPackageDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        adapter.register(GoodsPackageDiscountItem::class.java, PackageRuleHeaderBinder())
    }

    /**
     * A null list returns with nothing appended. The unchecked cast widens the element type to the
     * builder's MutableList<Any?>, which erased generics allow at runtime.
     */
    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        PromotionItemBuilder.appendGoodsPackageDiscount(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsPackageDiscountEditFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsPackageDiscountFragment::class.java, bundle)
    }

    /**
     * A copy opens the full editor with arguments that copyPageArguments builds from the campaign,
     * not with a bundle from the caller.
     */
    override fun openCopyPage(campaign: StoreCampaignTO?) {
        startPage(GoodsPackageDiscountEditFragment::class.java, copyPageArguments(campaign))
    }
}
