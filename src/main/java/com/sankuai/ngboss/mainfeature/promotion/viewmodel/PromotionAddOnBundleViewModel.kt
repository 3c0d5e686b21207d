package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO

/**
 * 加价换购编辑页的 ViewModel：targetDishes 是购买菜品（可含套餐），extraDishes 是加价购菜品，活动载入（storeCampaign）后由 loadDishesFromRule() 从规则的菜品 id 填入。
 */
class PromotionAddOnBundleViewModel : PromotionViewModel() {

    val targetDishes = MutableLiveData<List<DishExtensionInfoTO>>()
    val extraDishes = MutableLiveData<List<DishExtensionInfoTO>>()

    /** Removes a purchase dish from the selection. */
    fun removeTargetDish(item: DishExtensionInfoTO) {
        targetDishes.value = targetDishes.value?.filter { it.id != item.id }
    }

    /** Removes an addition dish from the selection. */
    fun removeExtraDish(item: DishExtensionInfoTO) {
        extraDishes.value = extraDishes.value?.filter { it.id != item.id }
    }

    /** Fills both selections from the loaded campaign's rule. */
    fun loadDishesFromRule() {
        val rule = getCurrentCampaign().goodsBuyAdditionRule ?: return
        targetDishes.value = getDishAndComboList(rule.skuList, rule.comboList)
        extraDishes.value = getDishAndComboList(rule.additionalSkuIdList)
    }
}
