/*
 * Holds the dish list for an Nth-item promotion and keeps it in step with the id lists of the
 * campaign's active rule. Adding and removing dishes both finish in refreshRuleIdLists, which
 * splits the list into combo and non-combo ids on the current rule and then republishes it.
 * getCurrentRule picks the rule from currentCampaign.type. changeRuleType moves the id lists from
 * the old rule to the new one, and for the reduce and special types it also strips the takeaway
 * and self-take channels.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.BaseGoodsNthRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.GoodsNthRuleType

class PromotionNthDiscountViewModel : PromotionViewModel() {

    /**
     * Dishes shown as taking part in the promotion; the rule's skuIdList and comboIdList are
     * rebuilt from this list.
     */
    val dishListLiveData = MutableLiveData<List<DishExtensionInfoTO>>()
    /**
     * 从列表中移除相同 id 的菜品,并刷新当前规则的 id 列表
     */
    fun removeDish(dishItemVO: DishExtensionInfoTO) {
        val list = dishListLiveData.value as MutableList<DishExtensionInfoTO>?
        val iter = list?.iterator()
        // Removes every entry whose id matches, whatever its dish type; a null list removes
        // nothing.
        while (iter?.hasNext() == true) {
            val next = iter.next()
            if (next.id == dishItemVO.id) {
                iter.remove()
            }
        }
        refreshRuleIdLists(getDishListOrEmpty())
    }

    fun updateDishExtensions(dishList: List<DishExtensionInfoTO>) {
        dishListLiveData.value = dishList
    }

    fun refreshRuleIdLists(dishList: List<DishExtensionInfoTO>) {
        // For example, dishes with ids 1 and 2 (non-combo) and 3 (combo) give skuIdList [1, 2] and
        // comboIdList [3] on the current rule.
        getCurrentRule().also { rule ->
            rule.skuIdList = dishList.filter { it.dishType != DishType.COMBO.value }
                    .map { it.id }.toMutableList()
            rule.comboIdList = dishList.filter { it.dishType == DishType.COMBO.value }
                    .map { it.id }.toMutableList()
        }
        // Published only after the rule is updated, so observers see the list and the rule in
        // agreement.
        dishListLiveData.value = dishList
    }

    /** 选菜页选中的菜品加入活动菜品（已有的不重复加入），并写回当前规则 */
    fun appendDishList(dishes: List<DishItemVO>) {
        val list = getDishListOrEmpty().toMutableList()
        dishes.map { buildDishExtension(it) }.forEach { dish ->
            if (list.none { it.id == dish.id && it.dishType == dish.dishType }) list.add(dish)
        }
        refreshRuleIdLists(list)
    }

    fun getDishListOrEmpty(): List<DishExtensionInfoTO> {
        return dishListLiveData.value ?: ArrayList()
    }

    fun changeRuleType(type: Int) {
        val original = currentCampaign.type
        // Returns when the type is unchanged, so the active rule's lists are not cleared.
        if (original == type) return
        currentCampaign.type = type
        // These stay empty if the previous type is none of the three known rule types.
        var skuIdList: List<Long> = ArrayList()
        var comboIdList: List<Long> = ArrayList()
        if (original == GoodsNthRuleType.NTH_DISCOUNT.value) {
            skuIdList = currentCampaign.goodsNthDiscountRuleTO.skuIds
            comboIdList = currentCampaign.goodsNthDiscountRuleTO.comboIds
            currentCampaign.goodsNthDiscountRule = null
        } else if (original == GoodsNthRuleType.NTH_REDUCE.value) {
            skuIdList = currentCampaign.goodsNthReduceRuleTO.skuIds
            comboIdList = currentCampaign.goodsNthReduceRuleTO.comboIds
            currentCampaign.goodsNthReduceRule = null
        } else if (original == GoodsNthRuleType.NTH_SPECIAL.value) {
            skuIdList = currentCampaign.goodsNthSpecialRuleTO.skuIds
            comboIdList = currentCampaign.goodsNthSpecialRuleTO.comboIds
            currentCampaign.goodsNthSpecialRule = null
        }
        // The rule selected here must match the type just set on currentCampaign, so that
        // getCurrentRule later returns it.
        if (type == GoodsNthRuleType.NTH_DISCOUNT.value) {
            currentCampaign.goodsNthDiscountRuleTO.skuIdList = skuIdList
            currentCampaign.goodsNthDiscountRuleTO.comboIdList = comboIdList
        } else if (type == GoodsNthRuleType.NTH_REDUCE.value) {
            currentCampaign.goodsNthReduceRuleTO.skuIdList = skuIdList
            currentCampaign.goodsNthReduceRuleTO.comboIdList = comboIdList
            // 非N折,去除不支持的渠道
            removeUnsupportedChannels()
        } else if (type == GoodsNthRuleType.NTH_SPECIAL.value) {
            currentCampaign.goodsNthSpecialRuleTO.skuIdList = skuIdList
            currentCampaign.goodsNthSpecialRuleTO.comboIdList = comboIdList
            // 非N折,去除不支持的渠道
            removeUnsupportedChannels()
        }
        refreshCampaign()
    }

    /**
     * Filters takeaway and self-take out of the channel list, the channel execution rules and the
     * keys of extChannelMap. A null channelList or extChannelMap becomes an empty collection.
     */
    private fun removeUnsupportedChannels() {
        val unsupported = arrayListOf(ChannelType.TAKE_AWAY.value, ChannelType.SELF_TAKE.value)
        currentCampaign.channelList = currentCampaign.channelList?.filterNot { unsupported.contains(it) }?.toMutableList()
                ?: ArrayList()
        currentCampaign.channelExecutionRuleList = currentCampaign.channelExecutionRuleList.filterNot {
            unsupported.contains(it.channelId)
        }.toMutableList()
        currentCampaign.extChannelMap = HashMap(currentCampaign.extChannelMap?.filterKeys { !unsupported.contains(it) }?.toMutableMap()
                ?: LinkedHashMap())
    }

    fun getCurrentRule(): BaseGoodsNthRuleTO {
        return when (currentCampaign.type) {
            GoodsNthRuleType.NTH_DISCOUNT.value -> currentCampaign.goodsNthDiscountRuleTO
            GoodsNthRuleType.NTH_REDUCE.value -> currentCampaign.goodsNthReduceRuleTO
            GoodsNthRuleType.NTH_SPECIAL.value -> currentCampaign.goodsNthSpecialRuleTO
            else -> currentCampaign.goodsNthDiscountRuleTO
        }
    }
}
