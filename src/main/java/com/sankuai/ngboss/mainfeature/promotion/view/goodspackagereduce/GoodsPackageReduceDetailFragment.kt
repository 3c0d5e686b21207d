/*
 * Builds the detail page for a campaign read through GoodsPackageReduceViewModel by overriding the
 * hooks of BasePromotionDetailFragment. It gets a view model scoped to this fragment and registers
 * the shared row types plus a rule header. It then appends the rule rows built from that model to
 * the page's list. The edit, partial-edit and copy actions all open GoodsPackageReduceFragment,
 * each with its own arguments.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.PackageRuleHeaderBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageReduceViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsPackageReduceFragment, editing a running campaign opens GoodsPackageReduceFragment.
 */
class GoodsPackageReduceDetailFragment : BasePromotionDetailFragment<GoodsPackageReduceViewModel>() {

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, so the same instance comes
     * back across configuration changes until the fragment is finished for good.
     */
    override fun obtainViewModel(): GoodsPackageReduceViewModel = ViewModelProviders.of(this).get(GoodsPackageReduceViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        // The shared row types go in first; the rule header then reuses the discount-package item
        // type and its binder.
        registerDetailItemTypes(adapter)
        adapter.register(GoodsPackageDiscountItem::class.java, PackageRuleHeaderBinder())
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // A null list ends the call with nothing added; the cast changes only the static element
        // type, because erased generics are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // The rule rows are built from the view model; the campaign argument is not read here.
        PromotionItemBuilder.appendGoodsPackageReduce(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsPackageReduceFragment::class.java, bundle)
    }

    /**
     * A partial edit opens the same editor as a full edit, so any difference in mode has to travel
     * inside bundle.
     */
    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsPackageReduceFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // A copy opens the editor in COPY mode, with the campaign passed as JSON.
        startPage(GoodsPackageReduceFragment::class.java, copyPageArguments(campaign))
    }
}
