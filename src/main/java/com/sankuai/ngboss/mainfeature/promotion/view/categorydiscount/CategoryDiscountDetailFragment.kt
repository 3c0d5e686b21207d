/*
 * Supplies the category-discount parts of the shared detail page. These are the binders for its
 * two row types, the rule rows appended for a campaign, and the page opened for a full edit, a
 * partial edit or a copy.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.OrderMultiDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.RuleTextBinder
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionCategoryDiscountViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens CategoryDiscountFragment, editing a running campaign opens CategoryDiscountFragment.
 */
class CategoryDiscountDetailFragment : BasePromotionDetailFragment<PromotionCategoryDiscountViewModel>() {

    override fun obtainViewModel(): PromotionCategoryDiscountViewModel = ViewModelProviders.of(this).get(PromotionCategoryDiscountViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // The summary row shows how many element rules there are: 3 rules give "分类折扣(3)".
        adapter.register(OrderMultiDiscountRuleTO::class.java, RuleTextBinder<OrderMultiDiscountRuleTO> { "分类折扣(${it.elementRuleList.size})" })
        // A null name or rate prints as empty text, and two spaces separate them. Name "A" with
        // rate "80" gives "A  80".
        adapter.register(CategoryDiscountItemVO::class.java, RuleTextBinder<CategoryDiscountItemVO> { "${it.categoryName ?: ""}  ${it.discountRate ?: ""}" })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        // Rows are built from the campaign argument, not the view model, so a null campaign adds
        // nothing.
        campaign ?: return
        // The unchecked cast changes only the static element type; the builder appends to this
        // same list.
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // The appended rows must be of the types registered above, or the adapter has no binder
        // for them.
        PromotionItemBuilder.appendOrderMultiDiscount(list, campaign)
    }

    override fun openPage(bundle: Bundle) {
        startPage(CategoryDiscountFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(CategoryDiscountFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // Copy builds its arguments from the campaign through copyPageArguments instead of
        // receiving a ready bundle.
        startPage(CategoryDiscountFragment::class.java, copyPageArguments(campaign))
    }
}
