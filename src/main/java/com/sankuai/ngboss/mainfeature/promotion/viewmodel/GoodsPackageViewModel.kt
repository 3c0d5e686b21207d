/*
 * Serves the edit pages of goods-package campaigns over the current StoreCampaignTO of
 * PromotionViewModel. Reads of the selection pass through a chain of open hooks, getSelectedSkuIds
 * to getSkuList to getSkuIdList2, and the same for combos. Writes pass through setSelectedIds to
 * setSkuAndComboIds to updateGoodsList. The base ends of both chains are empty, so a subclass must
 * override at least the last link of each, or selections read back empty and writes are lost.
 * removeDish and onDescriptionCheckChanged call refreshCampaign after each change.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionChannelListTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO

/**
 * 商品组合类活动（组合折扣、组合立减、组合一口价、组合议价）编辑页的 ViewModel 基类：
 * 持有当前活动，按规则与活动菜品生成列表行，维护活动菜品的选择。
 * Each type keeps its rules and dish ids in its own rule TO, so the subclasses supply the rows,
 * the selected ids and how to add a rule.
 */
abstract class GoodsPackageViewModel : PromotionViewModel() {

    /**
     * Both properties call getCurrentCampaign on every access, so they return the current campaign
     * and never one captured earlier.
     */
    val campaign: StoreCampaignTO
        get() = getCurrentCampaign()

    val goodsPackageModel: StoreCampaignTO
        get() = getCurrentCampaign()

    val channelListData: MutableLiveData<PromotionChannelListTO>
        get() = channelListLiveData

    fun getCampaignLiveData(): LiveData<StoreCampaignTO> = getStoreCampaign()

    fun initCampaign(campaign: StoreCampaignTO) {
        postCampaign(campaign)
    }

    fun getSubmitCampaign(): StoreCampaignTO = getCurrentCampaign()

    fun refreshItems() {
        refreshCampaign()
    }

    fun showMessage(message: String) {
        showToast(message)
    }

    /** 列表行：活动、说明、规则、添加按钮、菜品数量与菜品 */
    open fun buildItems(to: StoreCampaignTO?): List<Any> = buildDisplayItems(to)

    /**
     * buildItems, buildDisplayItems and buildListItems form one chain; unless a subclass overrides
     * a link, the list is empty.
     */
    open fun buildDisplayItems(storeCampaignTO: StoreCampaignTO?): MutableList<Any> =
        buildListItems(storeCampaignTO).toMutableList()

    open fun buildListItems(goodsPackageDiscountCampaign: StoreCampaignTO?): List<Any> = emptyList()

    abstract fun addRule()

    /**
     * Writes the flag through updateSameGoodsDiscount and then refreshes. The base
     * setSameGoodsDiscount does nothing, so the flag is kept only when a subclass overrides it.
     */
    fun onDescriptionCheckChanged(isChecked: Boolean) {
        updateSameGoodsDiscount(isChecked)
        refreshCampaign()
    }

    open fun updateSameGoodsDiscount(isSameGoodsDiscount: Boolean) {
        setSameGoodsDiscount(isSameGoodsDiscount)
    }

    open fun setSameGoodsDiscount(sameGoodsDiscount: Boolean) {}

    /**
     * toList returns a separate list, so callers cannot change the selection through it.
     */
    fun getSelectedGoodsIds(): List<Long> = getSelectedSkuIds().toList()

    open fun getSelectedSkuIds(): MutableList<Long> = getSkuList()

    open fun getSelectedComboIds(): MutableList<Long> = getComboList()

    /**
     * The base versions build a new mutable list on each call, so editing the result leaves the
     * stored ids unchanged until setSelectedIds is called.
     */
    open fun getSkuList(): MutableList<Long> = getSkuIdList2().toMutableList()

    open fun getComboList(): MutableList<Long> = getComboIdList2().toMutableList()

    open fun getSkuIdList2(): List<Long> = emptyList()

    open fun getComboIdList2(): List<Long> = emptyList()

    open fun getSelectedDishes(): MutableList<DishExtensionInfoTO> = getDishes().toMutableList()

    open fun getDishes(): List<DishExtensionInfoTO> = getSelectedGoods()

    /**
     * Resolves the current SKU and combo ids to dish info through getDishAndComboList, which takes
     * the two id lists separately.
     */
    open fun getSelectedGoods(): List<DishExtensionInfoTO> =
        getDishAndComboList(getSelectedSkuIds(), getSelectedComboIds())

    fun getDishes(skuIds: List<Long>, comboIds: List<Long>): List<DishExtensionInfoTO> =
        getDishAndComboList(skuIds, comboIds)

    fun getDishExtensions(skuIds: List<Long>, comboIds: List<Long>): List<DishExtensionInfoTO> =
        getDishAndComboList(skuIds, comboIds)

    open fun setSelectedIds(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        setSkuAndComboIds(skuIdList, comboIdList)
    }

    open fun setSkuAndComboIds(skuIdList: MutableList<Long>, comboIdList: MutableList<Long>) {
        updateGoodsList(skuIdList, comboIdList)
    }

    open fun updateGoodsList(skuIdList: List<Long>, comboIdList: List<Long>) {}

    /**
     * Removes the id from a fresh copy of the list matching the dish type, with combos chosen by
     * DishType.COMBO and everything else treated as a SKU. Only the first match is removed. For
     * example, removing combo 42 from combos [42, 7] leaves [7], and the SKUs stay as they were.
     */
    open fun removeDish(dish: DishExtensionInfoTO) {
        val skuIds = getSelectedSkuIds().toMutableList()
        val comboIds = getSelectedComboIds().toMutableList()
        if (dish.dishType == DishType.COMBO.value) comboIds.remove(dish.id) else skuIds.remove(dish.id)
        setSelectedIds(skuIds, comboIds)
        refreshCampaign()
    }

    open fun getMaxDishCount(): Int = MAX_DISH_COUNT

    open fun getMaxRuleCount(): Int = MAX_RULE_COUNT

    /**
     * The picked dishes replace the selection; their extension info is cached on the campaign.
     */
    fun updateSelectedDishes(dishes: List<DishItemVO>, oldSkuIds: List<Long>, oldComboIds: List<Long>) {
        val skuIds = mutableListOf<Long>()
        val comboIds = mutableListOf<Long>()
        // splitDishIds fills the two empty lists from the picked dishes, and the result replaces
        // the whole selection.
        splitDishIds(dishes, skuIds, comboIds)
        setSelectedIds(skuIds, comboIds)
    }

    /**
     * Dishes of the old selection that the picker could not show (not issued to this store, or
     * without extension info) are kept, as the user had no way to drop them.
     */
    fun syncSelectedIds(oldSkuIds: List<Long>, oldComboIds: List<Long>) {
        // Reads the current selection, so it belongs after the picker result has been stored.
        // Example: old SKUs [1, 2, 3] and picked [1]; SKU 2 has no entry in extSkuMa and SKU 3 is
        // unissued, so both come back and the selection becomes [1, 2, 3]. An old SKU that was
        // shown and then deselected stays out.
        val campaign = getCurrentCampaign()
        val skuIds = getSelectedSkuIds().toMutableList()
        val comboIds = getSelectedComboIds().toMutableList()
        oldSkuIds.filter { id -> id !in skuIds && !isShown(campaign.extSkuMa[id]) }.forEach { skuIds.add(it) }
        oldComboIds.filter { id -> id !in comboIds && !isShown(campaign.extComboMa[id]) }.forEach { comboIds.add(it) }
        setSelectedIds(skuIds, comboIds)
    }

    /**
     * A dish counts as shown only when it has extension info and is not unissued.
     */
    private fun isShown(dish: DishExtensionInfoTO?): Boolean = dish != null && !isUnissued(dish)

    fun isFiltered(dish: DishExtensionInfoTO): Boolean = isUnissued(dish)

    /** 数量行右侧的说明入口 */
    open fun handleSecondaryAction() {
        // The base showRuleHint does nothing, so this entry has an effect only when a subclass
        // overrides it.
        showRuleHint()
    }

    open fun showRuleHint() {}

    /** 渠道列表经 fetchChannelList 取得，子类可在其中过滤渠道 */
    override fun loadChannelList() {
        // Loading goes through fetchChannelList, whose default runs the base loading. An override
        // that never calls super skips that loading.
        fetchChannelList()
    }

    open fun fetchChannelList() {
        super.loadChannelList()
    }

    companion object {
        /**
         * These limits are read through getMaxDishCount and getMaxRuleCount, so a subclass changes
         * them by overriding those methods.
         */
        const val MAX_DISH_COUNT = 100
        const val MAX_RULE_COUNT = 10
    }
}
