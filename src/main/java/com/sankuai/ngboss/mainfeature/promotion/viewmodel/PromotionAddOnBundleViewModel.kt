package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO

/**
 * 加价换购编辑页的 ViewModel：c() 是购买菜品（可含套餐），d() 是加价购菜品，活动载入（o()）后由 e() 从规则的菜品 id 填入。
 */
class PromotionAddOnBundleViewModel : PromotionViewModel() {

    private val targetDishes = MutableLiveData<List<DishExtensionInfoTO>>()
    private val extraDishes = MutableLiveData<List<DishExtensionInfoTO>>()

    /** Takes the campaign being edited. */
    fun b(campaign: StoreCampaignTO) = postCampaign(campaign)

    /** The campaign being edited. */
    fun C(): StoreCampaignTO = getCurrentCampaign()

    fun o(): LiveData<StoreCampaignTO> = storeCampaign

    fun c(): MutableLiveData<List<DishExtensionInfoTO>> = targetDishes

    fun d(): MutableLiveData<List<DishExtensionInfoTO>> = extraDishes

    fun g(): List<DishExtensionInfoTO>? = targetDishes.value

    fun h(): List<DishExtensionInfoTO>? = extraDishes.value

    /** Removes a purchase dish from the selection. */
    fun a(item: DishExtensionInfoTO) {
        targetDishes.value = targetDishes.value?.filter { it.id != item.id }
    }

    /** Removes an addition dish from the selection. */
    fun b(item: DishExtensionInfoTO) {
        extraDishes.value = extraDishes.value?.filter { it.id != item.id }
    }

    /** Fills both selections from the loaded campaign's rule. */
    fun e() {
        val rule = C().goodsBuyAdditionRule ?: return
        targetDishes.value = getDishAndComboList(rule.skuList, rule.comboList)
        extraDishes.value = getDishAndComboList(rule.additionalSkuIdList)
    }

    /** Saves a new campaign; a copy goes back to the detail page afterwards. */
    fun a(campaign: StoreCampaignTO, copy: Boolean) = createCampaign(campaign, copy)

    fun a(campaignId: Long, campaign: StoreCampaignTO) = updateCampaign(campaignId, campaign)
}
