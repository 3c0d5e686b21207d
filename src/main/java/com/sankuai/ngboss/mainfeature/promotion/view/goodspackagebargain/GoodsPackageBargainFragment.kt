/*
 * Connects the package-bargain view model to the shared campaign edit screen. The fragment gets
 * the view model scoped to itself and registers one list binder for each row class. It fills rows
 * through PromotionItemBuilder and submits the view model's goodsPackageModel as the campaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 满量特价活动的 Fragment
 */

class GoodsPackageBargainFragment : CampaignEditFragment<GoodsPackageBargainViewModel>() {
    /**
     * Delegates to setupRecyclerView, which only fetches the view model and touches no
     * RecyclerView.
     */
    override fun obtainViewModel(): GoodsPackageBargainViewModel = setupRecyclerView()

    override fun bindAdapter(adapter: MultiTypeAdapter) {
        // MultiTypeAdapter picks a binder by the item's class, so every row class the view model
        // emits needs a registration here before items arrive.
        adapter.register(PackageBargainItem::class.java, RuleItemBinder())
        adapter.register(DishExtensionItem::class.java, DishItemBinder())
        adapter.register(TipItem::class.java, CampaignItemBinder())
    }

    override fun renderItems(list: List<Any>) {
        // The passed list is cast to a mutable list, and PromotionItemBuilder appends the rows
        // into it in place.
        PromotionItemBuilder.appendPackageBargain(list as MutableList<Any?>, viewModel)
    }

    override fun submitCampaign() {
        // The campaign id is read from the same model that is submitted.
        viewModel.updateCampaign(
            viewModel.goodsPackageModel.campaignId,
            viewModel.goodsPackageModel
        )
    }

    /**
     * 获取 ViewModel
     */
    protected fun setupRecyclerView(): GoodsPackageBargainViewModel {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls and
        // configuration changes return the same object.
        return ViewModelProviders.of(this).get(GoodsPackageBargainViewModel::class.java)
    }

}
