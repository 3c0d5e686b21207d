package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.o
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeItemVO

class PromotionBuyFreeViewModel : PromotionViewModel() {

    private val skuItems: o<List<BuyFreeItemVO>> = o()

    private val comboItems: o<List<BuyFreeItemVO>> = o()

    private val buyFreeType: o<Int> = o()

    fun getSkuItems(): o<List<BuyFreeItemVO>> {
        return skuItems
    }

    fun getComboItems(): o<List<BuyFreeItemVO>> {
        return comboItems
    }

    fun getBuyFreeType(): o<Int> {
        return buyFreeType
    }

    fun setBuyFreeType(type: Int) {
        getCurrentCampaign().goodsBuyFreeRule?.let {
            it.goodsBuyFreeType = type
        }
        buyFreeType.b(type)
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
        skuItems.b()?.let { (it as MutableList).removeAll { item: BuyFreeItemVO -> item.getEntity().id == dishItemVO.getEntity().id } }
        skuItems.b(skuItems.b()) //强制刷新
    }

    fun removeComboItem(dishItemVO: BuyFreeItemVO) {
        comboItems.b()?.let { (it as MutableList).removeAll { item: BuyFreeItemVO -> item.getEntity().id == dishItemVO.getEntity().id } }
        comboItems.b(comboItems.b()) //强制刷新
    }

    fun loadSkuItems() {
        val items: List<DishExtensionInfoTO> = getDishAndComboList(
            getCurrentCampaign().goodsBuyFreeRuleTO.skuList, getCurrentCampaign().goodsBuyFreeRuleTO.comboList
        )
        skuItems.b(items.map {
            BuyFreeItemVO(it).apply {
                setItemCategory(0)
            }
        }.toMutableList())
    }

    fun loadFreeSkuItems() {
        val skuList = getCurrentCampaign().goodsBuyFreeRule?.freeSkuIdList?.mapNotNull {
            getCurrentCampaign().extSkuMa[it]
        }?.toMutableList()
        comboItems.b(skuList?.map {
            BuyFreeItemVO(it).apply {
                setItemCategory(1)
            }
        }?.toMutableList())
    }

    fun updateDishExtensions(list: List<DishItemVO>) {
        comboItems.b(list.map {
            BuyFreeItemVO(buildDishExtension(it)).apply {
                setItemCategory(1)
            }
        }.toMutableList())
    }

    fun replaceSkuItems(list: List<DishItemVO>) {
        this.skuItems.b(list.map {
            BuyFreeItemVO(buildDishExtension(it)).apply {
                setItemCategory(0)
            }
        }.toMutableList())
    }

    fun getSkuItemList(): List<BuyFreeItemVO>? {
        return skuItems.b()
    }

    fun getComboItemList(): List<BuyFreeItemVO>? {
        return comboItems.b()
    }

    fun getAvailableSkuItems(): List<BuyFreeItemVO> {
        return skuItems.b()?.filter { it.getEntity().status != null && it.getEntity().status != DishStatus.UN_ISSUED.value() }?.toMutableList() ?: mutableListOf()
    }

    fun getAvailableComboItems(): List<BuyFreeItemVO> {
        return comboItems.b()?.filter { it.getEntity().status != null && it.getEntity().status != DishStatus.UN_ISSUED.value() }?.toMutableList() ?: mutableListOf()
    }
}
