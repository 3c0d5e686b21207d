/*
 * Builds the detail page of an order full-reduce campaign on top of BasePromotionDetailFragment,
 * which calls these hooks to set up and fill its list. Each rule tier is a FullReduceRuleItemVO
 * drawn by the generic RuleTextBinder, so its text is getRuleShowStr, for example 每满100元减10元 for a
 * repeating rule. The full edit, the partial edit of a running campaign and a copy all open
 * OrderFullReduceFragment, and they differ only in the bundle they pass.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.OrderFullReduceViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens OrderFullReduceFragment, editing a running campaign opens OrderFullReduceFragment.
 */
class OrderFullReduceDetailFragment : BasePromotionDetailFragment<OrderFullReduceViewModel>() {

    /**
     * The view model is fetched through ViewModelProviders, scoped to this fragment.
     */
    override fun obtainViewModel(): OrderFullReduceViewModel = ViewModelProviders.of(this).get(OrderFullReduceViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // The lambda gives RuleTextBinder the text to show for each tier row.
        adapter.register(FullReduceRuleItemVO::class.java, RuleTextBinder<FullReduceRuleItemVO> { it.getRuleShowStr() })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // Appends the tier rows built from the view model after the rows the base class has
        // already added.
        PromotionItemBuilder.appendOrderFullReduce(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(OrderFullReduceFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        // Same destination as openPage; the bundle from the base class tells the edit page what it
        // may change.
        startPage(OrderFullReduceFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // The copy's arguments are built by copyPageArguments from the shown campaign.
        startPage(OrderFullReduceFragment::class.java, copyPageArguments(campaign))
    }
}
