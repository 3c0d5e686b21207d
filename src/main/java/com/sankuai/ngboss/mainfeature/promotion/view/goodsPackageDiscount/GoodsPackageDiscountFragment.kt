/*
 * Goods package discount campaign screen built on CampaignEditFragment. It takes its
 * fragment-scoped GoodsPackageDiscountViewModel, registers one item binder per row type on the
 * multitype adapter and leaves row building to PromotionItemBuilder. Submitting sends the view
 * model's current campaign, together with that campaign's own id, to updateCampaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.OrderFullAdditionBinder
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DishItemBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import me.drakeet.multitype.MultiTypeAdapter

class GoodsPackageDiscountFragment : CampaignEditFragment<GoodsPackageDiscountViewModel>() {

  override fun obtainViewModel(): GoodsPackageDiscountViewModel {
    return setupRecyclerView()
  }

  override fun bindAdapter(adapter: MultiTypeAdapter) {
    adapter.register(GoodsPackageDiscountItem::class.java, PackageRuleHeaderBinder())
    // context!! throws if the fragment is not attached when the adapter is bound; every String row
    // the builder appends is drawn by OrderFullAdditionBinder.
    adapter.register(String::class.java, OrderFullAdditionBinder(context!!))
    adapter.register(DishExtensionItem::class.java, DishItemBinder())
    adapter.register(TipItem::class.java, CampaignItemBinder())
  }

  override fun renderItems(list: List<Any>) {
    // The list is cast to MutableList so the builder can append rows to it in place; this needs
    // the base class to pass a mutable list and the view model to be a PromotionViewModel.
    PromotionItemBuilder.appendGoodsPackageDiscount(
      list as MutableList<Any?>,
      viewModel as PromotionViewModel
    )
  }

  override fun submitCampaign() {
    (viewModel as GoodsPackageDiscountViewModel).updateCampaign(
      (viewModel as GoodsPackageDiscountViewModel).currentCampaign.campaignId,
      (viewModel as GoodsPackageDiscountViewModel).currentCampaign
    )
  }

  protected fun setupRecyclerView(): GoodsPackageDiscountViewModel {
    return ViewModelProviders.of(this).get(GoodsPackageDiscountViewModel::class.java)
  }

  override fun filterChannelExecutionRules() {
    // Asks checkFeatureVersion about the goods package promotion feature against the given version
    // string.
    checkFeatureVersion(VersionFeature.GOODS_PACKAGE_PROMOTION, "5.1.10")
  }
}
