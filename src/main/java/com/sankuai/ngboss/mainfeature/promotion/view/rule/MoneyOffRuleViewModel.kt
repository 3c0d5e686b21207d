/*
 * Holds the rules edited on one promotion rule page as LiveData, plus a dish-id-to-info map that
 * the row binders read. loadRules must run first, because the rule type it sets decides which kind
 * of blank rule createDefaultRule makes. Edits change the list or its rule objects in place and
 * then assign rulesData.value to itself, since LiveData.setValue notifies observers even when
 * given the same object. addRule and submit check the rules and post warnings on failure. submit
 * also drops rules that are wholly empty and reports success through submitResult.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleType

class MoneyOffRuleViewModel : StateViewModel() {
    /**
     * Holds one list object that removeRule and addRule change in place. Only validateAndSubmit,
     * loadRules and reset swap in a new list.
     */
    private val rulesData = MutableLiveData<MutableList<RuleItem>>()
    val rules: LiveData<MutableList<RuleItem>> = rulesData

    private val submitResultData = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = submitResultData

    /**
     * Only loadRules changes this. Until then it is the order-full-addition code.
     */
    var ruleType: Int = RuleType.ORDER_FULL_ADDITION_RULE.code
        private set

    /**
     * Keyed by skuId. bindDishes and updateRuleDishes fill it, and reset clears it in place.
     */
    var dishExtensionMap = HashMap<Long, DishExtensionInfoTO>()

    /**
     * When no list is loaded, this returns a new empty list, so adding to the result does not
     * change rulesData.
     */
    val rulesOrEmpty: MutableList<RuleItem>
        get() = if (rules.value == null) ArrayList<RuleItem>() else rules.value!!

    fun loadRules(data: MutableList<RuleItem>, ruleType: Int) {
        this.ruleType = ruleType
        // A rule page opened again starts unsubmitted, so the last page's save doesn't close it.
        submitResultData.value = false
        // A page with no rules gets one blank rule. The item is added to the caller's own list,
        // which then becomes the live list.
        if (CollectionUtils.isEmpty(data)) {
            data.add(createDefaultRule())
        }
        rulesData.value = data
    }

    /**
     * An unrecognised rule type falls back to a blank addition rule. The present and goods-reduce
     * rules start with an empty dish list.
     */
    private fun createDefaultRule(): RuleItem = when {
        ruleType == RuleType.ORDER_FULL_ADDITION_RULE.code -> OrderFullAdditionElementRuleTO()

        ruleType == RuleType.ORDER_FULL_FREE_RULE.code -> OrderFullPresentElementRuleTO(0, 1, ArrayList())

        ruleType == RuleType.GOODS_REDUCE_RULE.code -> GoodsFullReduceElementRuleTO(0, 0, ArrayList())

        else -> OrderFullAdditionElementRuleTO()
    }

    fun getRuleTitle() = RuleType.fromCode(ruleType).title


    fun removeDish(freeDish: DishExtensionInfoTO, ruleItem: RuleItem) {
        // Removes by dish id from the rule's dishList. The self-assignment below makes the rows
        // redraw.
        ruleItem.dishList.remove(freeDish.id)
        rulesData.value = rulesData.value
    }

    fun removeRule(index: Int) {
        // An index outside the list throws. When no list is loaded, nothing is removed.
        rulesData.value?.removeAt(index)
        rulesData.value = rulesData.value
    }

    /**
     * Refills dishIdList with each skuId in the order given, then writes one entry per dish into
     * dishExtensionMap. If a skuId repeats, the later dish wins. Each any{} lambda returns false,
     * so every element is visited.
     */
    fun bindDishes(dishList: List<DishItemVO>, dishIdList: MutableList<Long>) {
        dishIdList.clear()
        dishList.asSequence().any {
            dishIdList.add(it.skuId)
            false
        }
        dishList.asSequence().any {
            val dish = DishExtensionInfoTO(it.skuId)
            dish.name = it.name
            dish.price = it.price
            dish.specName = it.specName
            // Example: a specName of "Large" gives multiSpec 1, and an empty specName gives 0.
            dish.multiSpec = if (StringUtils.isNotEmpty(it.specName)) 1 else 0
            // Marks picked dishes as effective, so buildRuleDishes does not filter them out.
            dish.status = DishStatus.EFFECTIVE.code
            dish.saleStatus = it.saleStatus
            dishExtensionMap[it.skuId] = dish
            false
        }

    }

    fun refreshRules() {
        rulesData.value = rulesData.value
    }

    /**
     * This wrapper and the two below differ only in the rule type they accept, and all of them
     * delegate to updateRuleDishes.
     */
    fun additionElementRuleUpdated(additionalSkuIds: List<Long>?, extraDishInfoMap: HashMap<Long, DishExtensionInfoTO>?,
                                   ruleItems: List<RuleItem>?, effStaticSkuIds: List<Long>, elementRuleTO: OrderFullAdditionElementRuleTO) =
        updateRuleDishes(elementRuleTO, additionalSkuIds, extraDishInfoMap, effStaticSkuIds)

    fun presentElementRuleUpdated(skuIds: List<Long>?, extraDishInfoMap: HashMap<Long, DishExtensionInfoTO>?,
                                  ruleItems: List<RuleItem>?, effStaticSkuIds: List<Long>, elementRuleTO: OrderFullPresentElementRuleTO) =
        updateRuleDishes(elementRuleTO, skuIds, extraDishInfoMap, effStaticSkuIds)

    fun goodReduceUpdated(skuIds: List<Long>?, extraDishInfoMap: HashMap<Long, DishExtensionInfoTO>?,
                          ruleItems: List<RuleItem>?, effStaticSkuIds: List<Long>, elementRuleTO: GoodsFullReduceElementRuleTO) =
        updateRuleDishes(elementRuleTO, skuIds, extraDishInfoMap, effStaticSkuIds)

    /**
     * The picker's result replaces the dishes it showed (effStaticSkuIds); dishes of the rule that
     * it could not show are kept. The picked dishes' infos join dishExtensionMap.
     */
    private fun updateRuleDishes(ruleItem: RuleItem, pickedIds: List<Long>?, infos: HashMap<Long, DishExtensionInfoTO>?,
                                 effStaticSkuIds: List<Long>) {
        infos?.let { dishExtensionMap.putAll(it) }
        // Example: dishList [1,2,3], effStaticSkuIds [2,3] and picked [3,4] give kept [1], and the
        // final dishList is [1,3,4].
        val kept = ruleItem.dishList.filter { it !in effStaticSkuIds }
        ruleItem.dishList.clear()
        ruleItem.dishList.addAll(kept)
        // Ids already in the rule are not added twice. Nothing is redrawn here; updateRuleTip or
        // refreshRules does that.
        pickedIds?.forEach { if (it !in ruleItem.dishList) ruleItem.dishList.add(it) }
    }

    /** Rebuilds the rows, so each rule's tip follows its dishes. */
    fun updateRuleTip() = refreshRules()

    fun addRule() {
        // A new rule is refused while any existing rule is incomplete or duplicates another rule.
        if (!validateRules()) {
            return
        }
        rulesData.value?.add(createDefaultRule())
        rulesData.value = rulesData.value
    }

    /**
     * Passes only if every rule is fully filled and no two rules share notSameStr. Example: with
     * three rules where two share a key, the set holds 2 entries, which is fewer than 3, so the
     * check fails with the rule type's warning.
     */
    private fun validateRules(): Boolean {
        if (CollectionUtils.isEmpty(rules.value)) {
            warning(StringBuilder("请填写促销规则").toString())
            return false
        }

        rules.value!!.asSequence().forEach {
            if (!it.isAllNotEmpty) {
                warning(ResourceUtils.getString(AppResources.StringRes.ng_promotion_full_free_warning))
                return false
            }
        }

        val ruleSet = LinkedHashSet<Any>()
                .apply { rules.value!!.asSequence().forEach { add(it.notSameStr) } }

        if (ruleSet.size < rules.value!!.size) {
            warning(RuleType.fromCode(ruleType).warningMessage)
            return false
        }

        return true
    }

    /**
     * Unlike validateRules, this accepts rules that are wholly empty and rejects only half-filled
     * ones. The duplicate check still runs before empty rules are removed, so empty rules take
     * part in it.
     */
    private fun validateAndSubmit(): Boolean {
        if (CollectionUtils.isEmpty(rules.value)) {
            warning(StringBuilder("请填写促销规则").toString())
            return false
        }

        rules.value!!.asSequence().forEach {
            //即非都为空也非都不为空
            if (!it.isAllNotEmpty && !it.isEmpty) {
                warning(ResourceUtils.getString(AppResources.StringRes.ng_promotion_full_free_warning))
                return false
            }
        }

        val ruleSet = LinkedHashSet<Any>()
                .apply { rules.value!!.asSequence().forEach { add(it.notSameStr) } }

        if (ruleSet.size < rules.value!!.size) {
            warning(RuleType.fromCode(ruleType).warningMessage)
            return false
        }

        // Example: [A, empty, B] becomes [A, B]. Observers receive this new list.
        val validRules = ArrayList<RuleItem>()
                .apply { rules.value!!.asSequence().forEach { if (!it.isEmpty) add(it) } }

        rulesData.value = validRules
        return true
    }


    /**
     * Keeps ids in their order and skips any id with no map entry, with a null status, or with
     * UN_ISSUED status. A null or empty list gives an empty result.
     */
    fun buildRuleDishes(list: List<Long>?, ruleItem: RuleItem): MutableList<RuleDishItem> = ArrayList<RuleDishItem>()
            .apply {
                if (CollectionUtils.isNotEmpty(list)) {
                    list!!.asSequence().any {
                        val dishExtensionInfoTO: DishExtensionInfoTO? = dishExtensionMap[it]
                        val dish = if (dishExtensionInfoTO == null) null else {
                            if (dishExtensionInfoTO.status == null ||
                                    dishExtensionInfoTO.status?.equals(DishStatus.UN_ISSUED.code) == true)
                                null else {
                                RuleDishItem(dishExtensionInfoTO, ruleItem)
                            }
                        }
                        if (dish != null) {
                            add(dish)
                        }
                        false
                    }
                }
            }

    fun submit() {
        //validate rules
        if (!validateAndSubmit()) {
            return
        }
        // A true value tells observers that validation passed and the rules in rulesData are the
        // ones to save.
        submitResultData.value = true
        submitResultData.value = submitResultData.value
        clearToast()
    }

    /**
     * Clears dishExtensionMap in place, so any binder given this map through setDishMap sees it
     * emptied too.
     */
    fun reset() {
        rulesData.value = ArrayList()
        submitResultData.value = false
        dishExtensionMap.clear()
    }
}
