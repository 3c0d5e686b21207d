/*
 * Groups a goods-discount campaign's element rules by discount rate into groups published through
 * resultLiveData. loadDiscountGroups publishes a single placeholder group when there are no rules.
 * Otherwise it delegates to updateDishExtensions, which resolves each rule's sku or combo against
 * the campaign's extension maps.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountRuleItem

class GoodsDiscountViewModel : PromotionViewModel() {
    val resultLiveData = MutableLiveData<List<GoodsDiscountRuleItem>>()

    fun loadDiscountGroups(campaignTO: StoreCampaignTO) {
        // A missing rule or an empty list still yields one group with a null rate and no dishes,
        // so the screen has a row to show.
        if (campaignTO.goodsDiscountRule?.elementRuleList.isNullOrEmpty()) {
            resultLiveData.setValue(mutableListOf<GoodsDiscountRuleItem>().apply {
                add(GoodsDiscountRuleItem(null, mutableListOf()))
            })
            return
        }
        val result = updateDishExtensions(campaignTO.goodsDiscountRuleTO.elementRuleList)
        resultLiveData.setValue(result)
    }

    fun updateDishExtensions(dishIdList: List<GoodsDiscountElementRuleTO>): List<GoodsDiscountRuleItem> {
        val extSkuMap = currentCampaign.extSkuMap ?: mutableMapOf()
        val extComboMap = currentCampaign.extComboMap ?: mutableMapOf()
        val discountMap = mutableMapOf<Int, MutableList<DiscountDishItem>>()
        dishIdList.forEach {
            val dishList = discountMap[it.discountRate] ?: mutableListOf()
            // A rule with a skuId is looked up as a single dish, and any other rule is looked up
            // by comboId as a combo. The dishType of the matched info object is overwritten in
            // place inside the campaign's map.
            val extDish =
                if (it.skuId != null) extSkuMap[it.skuId]?.also { it.dishType = DishType.SINGLE.value }
                else extComboMap[it.comboId]?.also { dish -> dish.dishType = DishType.COMBO.value }

            if (extDish != null && extDish.status != null && extDish.status != DishStatus.UN_ISSUED.value) {
                dishList.add(DiscountDishItem(extDish, it))
            }
            // A rate's group is stored only once it holds a dish that can be shown. A rate whose
            // dishes are all missing or UN_ISSUED therefore produces no group.
            if (dishList.isNotEmpty()) {
                discountMap[it.discountRate] = dishList
            }
        }
        // toSortedMap orders groups by ascending rate. For example, rules at rates 90, 80 and 90
        // give one group for 80, then one group holding two dishes for 90.
        return discountMap.toSortedMap().map { (discount, dishList) ->
            GoodsDiscountRuleItem(discount, dishList)
        }
    }
}
