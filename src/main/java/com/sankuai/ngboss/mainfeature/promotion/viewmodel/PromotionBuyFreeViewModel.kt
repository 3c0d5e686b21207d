/*
 * Holds two observable lists of buy-free rows for the current campaign: skuItems, tagged category
 * 0, and comboItems, tagged category 1. The lists are rebuilt from the campaign's
 * goodsBuyFreeRuleTO lists, from freeSkuIdList ids looked up in extSkuMa, or from dishes passed
 * in. The setters write straight into goodsBuyFreeRule and do nothing when it is null. Removal
 * edits a list in place, which relies on every setter here storing a mutable list.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeItemVO

class PromotionBuyFreeViewModel : PromotionViewModel() {

    val skuItems: MutableLiveData<List<BuyFreeItemVO>> = MutableLiveData()

    val comboItems: MutableLiveData<List<BuyFreeItemVO>> = MutableLiveData()

    val buyFreeType: MutableLiveData<Int> = MutableLiveData()

    fun setBuyFreeType(type: Int) {
        getCurrentCampaign().goodsBuyFreeRule?.let {
            it.goodsBuyFreeType = type
        }
        // The LiveData is updated even when goodsBuyFreeRule is null, so the UI can show a type
        // the campaign does not hold.
        buyFreeType.setValue(type)
    }

    fun setFreeCount(freeCount: Int) {
        getCurrentCampaign().goodsBuyFreeRule?.let {
            it.freeCount = freeCount
        }
    }

    fun setThresholdCount(thresholdCount: Int) {
        getCurrentCampaign().goodsBuyFreeRule?.let {
            it.thresholdCount = thresholdCount
        }
    }

    fun removeSkuItem(dishItemVO: BuyFreeItemVO) {
        // Every row whose entity id matches is removed, not just the first one. Editing the list
        // in place does not notify observers, so the same list is set again.
        skuItems.getValue()?.let { (it as MutableList).removeAll { item: BuyFreeItemVO -> item.getEntity().id == dishItemVO.getEntity().id } }
        skuItems.setValue(skuItems.getValue()) //强制刷新
    }

    fun removeComboItem(dishItemVO: BuyFreeItemVO) {
        comboItems.getValue()?.let { (it as MutableList).removeAll { item: BuyFreeItemVO -> item.getEntity().id == dishItemVO.getEntity().id } }
        comboItems.setValue(comboItems.getValue()) //强制刷新
    }

    fun loadSkuItems() {
        // Rows built from both the skuList and the comboList are all tagged category 0.
        val items: List<DishExtensionInfoTO> = getDishAndComboList(
            getCurrentCampaign().goodsBuyFreeRuleTO.skuList, getCurrentCampaign().goodsBuyFreeRuleTO.comboList
        )
        skuItems.setValue(items.map {
            BuyFreeItemVO(it).apply {
                setItemCategory(0)
            }
        }.toMutableList())
    }

    fun loadFreeSkuItems() {
        // Ids missing from extSkuMa are dropped by mapNotNull. If the rule or its id list is null,
        // comboItems is set to null.
        val skuList = getCurrentCampaign().goodsBuyFreeRule?.freeSkuIdList?.mapNotNull {
            getCurrentCampaign().extSkuMa[it]
        }?.toMutableList()
        comboItems.setValue(skuList?.map {
            BuyFreeItemVO(it).apply {
                setItemCategory(1)
            }
        }?.toMutableList())
    }

    /**
     * This replaces comboItems, the category-1 list, not skuItems.
     */
    fun updateDishExtensions(list: List<DishItemVO>) {
        comboItems.setValue(list.map {
            BuyFreeItemVO(buildDishExtension(it)).apply {
                setItemCategory(1)
            }
        }.toMutableList())
    }

    fun replaceSkuItems(list: List<DishItemVO>) {
        this.skuItems.setValue(list.map {
            BuyFreeItemVO(buildDishExtension(it)).apply {
                setItemCategory(0)
            }
        }.toMutableList())
    }

    val skuItemList: List<BuyFreeItemVO>?
        get() = skuItems.getValue()

    val comboItemList: List<BuyFreeItemVO>?
        get() = comboItems.getValue()

    val availableSkuItems: List<BuyFreeItemVO>
        get() = skuItems.getValue()?.filter { it.getEntity().status != null && it.getEntity().status != DishStatus.UN_ISSUED.value() }?.toMutableList() ?: mutableListOf()

    val availableComboItems: List<BuyFreeItemVO>
        get() = comboItems.getValue()?.filter { it.getEntity().status != null && it.getEntity().status != DishStatus.UN_ISSUED.value() }?.toMutableList() ?: mutableListOf()
}
