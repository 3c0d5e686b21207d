/*
 * Builds the detail page for a campaign read through GoodsSpecialViewModel by overriding the hooks
 * of BasePromotionDetailFragment. It uses a view model scoped to this fragment and registers the
 * shared rows plus a text row for the dish-count header. The rule rows built from that model are
 * appended to the page's list. The edit, partial-edit and copy actions each open
 * GoodsSpecialFragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.copyPageArguments
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.registerDetailItemTypes
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsSpecialViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Detail page of a campaign of this type: the common campaign rows of [BasePromotionDetailFragment]
 * followed by the type's rule; editing opens GoodsSpecialFragment, editing a running campaign opens GoodsSpecialFragment.
 */
class GoodsSpecialDetailFragment : BasePromotionDetailFragment<GoodsSpecialViewModel>() {

    /**
     * ViewModelProviders.of(this) ties the model to this fragment and keeps it across
     * configuration changes.
     */
    override fun obtainViewModel(): GoodsSpecialViewModel = ViewModelProviders.of(this).get(GoodsSpecialViewModel::class.java)

    override fun registerItemTypes(adapter: MultiTypeAdapter) {
        registerDetailItemTypes(adapter)
        // The header item is shown as plain text from getTitle, so a count of 5 shows 适用菜品(5).
        adapter.register(GoodsSpecialItem::class.java, RuleTextBinder<GoodsSpecialItem> { it.getTitle() })
    }

    override fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?) {
        @Suppress("UNCHECKED_CAST")
        val list = (items ?: return) as MutableList<Any?>
        // The rows come from viewModel, and campaign is not used.
        PromotionItemBuilder.appendGoodsSpecial(list, viewModel)
    }

    override fun openPage(bundle: Bundle) {
        startPage(GoodsSpecialFragment::class.java, bundle)
    }

    override fun openPartialEditPage(bundle: Bundle) {
        startPage(GoodsSpecialFragment::class.java, bundle)
    }

    override fun openCopyPage(campaign: StoreCampaignTO?) {
        // Copying passes COPY mode and the campaign's JSON to the editor.
        startPage(GoodsSpecialFragment::class.java, copyPageArguments(campaign))
    }
}
