/*
 * Exposes the edited campaign as LiveData and edits the participating dishes of its
 * GoodsBuySingleFreeRuleTO, which are kept as separate sku and combo id lists. setSelectedDishes
 * and removeDish change currentCampaign and end with refreshCampaign, so observers of
 * campaignLiveData see the change. Saving is handed to createCampaign.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.arch.lifecycle.LiveData
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel

/**
 * 买一赠一编辑页：持有编辑中的活动，维护规则的参与菜品，保存时新建或更新活动
 */
class GoodsBuySingleFreeViewModel : PromotionViewModel() {

    val campaignLiveData: LiveData<StoreCampaignTO>
        get() = storeCampaign

    fun loadCampaign(campaign: StoreCampaignTO) {
        postCampaign(campaign)
    }

    /** 规则的参与菜品（菜品在前，套餐在后），未下发到本店的不在其中 */
    fun getSelectedDishes(rule: GoodsBuySingleFreeRuleTO): List<DishExtensionInfoTO> =
        getDishAndComboList(rule.skuIdList, rule.comboIdList)

    /** 选菜页返回的菜品替换当前规则的参与菜品 */
    fun setSelectedDishes(selected: List<DishItemVO>) {
        val rule = currentCampaign.goodsBuySingleFreeRuleTO
        splitDishIds(selected, rule.skuIdList, rule.comboIdList)
        refreshCampaign()
    }

    fun removeDish(dish: DishExtensionInfoTO) {
        val rule = currentCampaign.goodsBuySingleFreeRuleTO
        // Combo ids and sku ids live in separate lists, so the dish type decides which list loses
        // the id. An id that is not in that list leaves it unchanged.
        if (dish.dishType == DishType.COMBO.value) rule.comboIdList.remove(dish.id) else rule.skuIdList.remove(dish.id)
        refreshCampaign()
    }

    /** 新建活动；复制活动时保存后回到详情 */
    fun saveCampaign(campaign: StoreCampaignTO, isCopy: Boolean) {
        createCampaign(campaign, isCopy)
    }
}
