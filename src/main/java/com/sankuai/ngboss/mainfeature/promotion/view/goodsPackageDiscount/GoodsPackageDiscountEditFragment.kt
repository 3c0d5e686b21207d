/*
 * Edit screen for a goods package discount campaign that supplies a fragment-scoped view model,
 * registers the element-rule rows, builds the default campaign and decides whether a save may go
 * ahead. A save passes validateRulesForSave first and then the page checks in observeViewModel.
 * Those checks need at least one dish or combo, and they show a confirm dialog instead of saving
 * when a non-empty rule has a discount rate under 10. Confirming that dialog calls saveCampaign
 * directly. Before a campaign is applied, its empty element rules are removed.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.GoodsPackageBaseFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageDiscountViewModel

class GoodsPackageDiscountEditFragment : GoodsPackageBaseFragment<GoodsPackageDiscountViewModel>() {
  companion object {}

  override fun obtainViewModel(): GoodsPackageDiscountViewModel {
    return loadCampaign()
  }

  override fun initAdapter() {
    // Each row's action receives its index; that rule is removed from the view model's list, and
    // refreshCampaign then redraws the list without it.
    filterChannelExecutionRules().register(PackageRuleGroup.ElementRuleItem::class.java, PackageRuleGroup().apply {
      setAction { index ->
        (viewModel as GoodsPackageDiscountViewModel).goodsPackageDiscountRule.elementRuleList.removeAt(index)
        (viewModel as GoodsPackageDiscountViewModel).refreshCampaign()
      }
    })
  }

  override fun isCampaignValid(): Boolean {
    // Because && short-circuits, the page checks and any dialog run only when validateRulesForSave
    // returns true.
    return (viewModel as GoodsPackageDiscountViewModel).validateRulesForSave() && observeViewModel()

  }

  override fun createDefaultCampaign(): StoreCampaignTO {
    // A new campaign has id 0, only the POS channel with apply-time execution, no period limit,
    // empty time-limit lists and one blank element rule, so the page opens with a single editable
    // rule row.
    return StoreCampaignTO(0L).apply {
      this.type = PromotionType.GOODS_PACKAGE_DISCOUNT.type
      this.periodLimited = false
      this.startDate = ""
      this.endDate = ""
      this.timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())
      this.channelList = mutableListOf(ChannelType.POS.channelType)
      this.channelExecutionRuleList = listOf(ChannelExecutionRule(ChannelType.POS.channelType, ChannelExecutionType.APPLY_TIME.type))
      this.goodsPackageDiscountRuleTO.elementRuleList.add(GoodsPackageDiscountElementRuleTO())
    }
  }

  override fun getPageCid(): String {
    return ""
  }

  /**
   * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls return
   * the same instance.
   */
  protected fun loadCampaign(): GoodsPackageDiscountViewModel {
    return ViewModelProviders.of(this).get(GoodsPackageDiscountViewModel::class.java)
  }

  /**
   * 对菜品、套餐、菜品折扣率做页面校验
   */
  private fun observeViewModel(): Boolean {
    val goodsPackageDiscountRuleTO = (viewModel as GoodsPackageDiscountViewModel).goodsPackageDiscountRule
    // isNullOrEmpty treats null and empty lists alike; the toast appears only when neither the SKU
    // list nor the combo list has an entry.
    if (goodsPackageDiscountRuleTO.skuIdList.isNullOrEmpty() && goodsPackageDiscountRuleTO.comboIdList.isNullOrEmpty()) {
      showToast("请至少添加一个活动菜品")
      return false
    }
    // Rules for which isEmptyRule is true are not checked here; applyCampaign drops them later.
    goodsPackageDiscountRuleTO.elementRuleList.forEachIndexed { i, ele ->
      if (!ele.isEmptyRule()) {
        // A null rate counts as 0, so a rule with no rate also triggers the dialog; for example, a
        // rate of 8 stops the save and a rate of 10 passes.
        if ( (ele.discountRate ?: 0) < 10) {
          ConfirmDialog.builder().setUrl("第${i + 1}个折扣规则中，折扣率${ele.discountRate ?: 0}${ele.discountRate.centsToYuan()}")
              .setConfirmText("").setCancelText("").setCancelListener { it.dismiss() }
              .setConfirmListener {
                saveCampaign()
                it.dismiss()
              }
              .build(requireContext())
              .show()
          Statistics2.reportEvent("", "")
          // Returns at the first low rate found, so at most one dialog appears per save attempt.
          return false
        }
      }
    }
    return true
  }

  override fun applyCampaign(storeCampaignTO: StoreCampaignTO) {
    val ruleTO = storeCampaignTO.goodsPackageDiscountRuleTO
    // Replaces the list with a new mutable list of only the non-empty rules; for example, [rule,
    // empty, rule] becomes two rules.
    ruleTO.elementRuleList = ruleTO.elementRuleList.filter {
      !it.isEmptyRule()
    }.toMutableList()
  }
}
