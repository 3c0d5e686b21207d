/*
 * Builds the flat, mixed-type row lists for each promotion type's detail screen, and holds helpers
 * that classify dishes by their integer status codes. Each append function reads the current
 * campaign from the given view model (one takes the campaign directly), adds a header row per
 * rule, then that rule's dishes through appendDishStatusItems. Many order-level types end with a
 * scope block from appendRuleScopeItems. Header counts come from countAvailable, which applies the
 * same EFFECTIVE and UN_ISSUED tests that decide which dish rows appendDishStatusItems lists. Rows
 * are appended in call order into a list the caller owns, so the order of these calls is the order
 * on screen.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.utils

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus
import com.sankuai.ngboss.mainfeature.promotion.model.BaseRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.BuyFreeType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionData
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.ExchangeItemTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RepeatDishTipItem
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountItemVO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.fullfree.OrderFullFreeItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionHeaderItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce.GoodsFullReduceItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.GoodsPackageBargainViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.PackageBargainItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountItem
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialItem
import com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.FullReduceRuleItemVO
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsDiscountViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsSpecialViewModel
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel

/**
 * 促销详情列表 item 的构建，以及菜品状态相关的工具方法。
 *
 * 每个 append* 接收一份输出集合与一个 viewModel，自行向集合添加该促销类型所需的全部 item。
 */
object PromotionItemBuilder {

    /**
     * Each element rule adds a GoodsFullReduceItem numbered from 1, carrying the total rule count
     * and its available-dish count, followed directly by that rule's dish rows. With two rules,
     * the rows run header 1, dishes 1, header 2, dishes 2, then the scope block.
     */
    fun appendGoodsFullReduce(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsFullReduce = viewModel.getCurrentCampaign().goodsFullReduceRuleTO
        goodsFullReduce.elementRuleList.forEachIndexed { index, goodsFullReduceRuleDTO ->
            val ruleNum = index + 1
            // Dishes for this rule come only from reduceSkuIdList, through the single-argument
            // getDishAndComboList.
            val dishInfos = viewModel.getDishAndComboList(goodsFullReduceRuleDTO.reduceSkuIdList)
            items.add(
                GoodsFullReduceItem(
                    ruleNum,
                    goodsFullReduce.repeatable,
                    goodsFullReduce.elementRuleList.size,
                    countAvailable(dishInfos),
                    dishTO = goodsFullReduceRuleDTO
                )
            )
            // If this rule's dish list is empty, nothing follows the header here, not even a tip,
            // and its count is 0.
            appendDishStatusItems(dishInfos, items)
        }
        // The scope block comes once, after every rule and its dishes.
        appendRuleScopeItems(items, goodsFullReduce, viewModel)
    }

    /**
     * Same layout as appendGoodsFullReduce, but each rule's dishes are resolved from
     * freeSkuIdList.
     */
    fun appendOrderFullFree(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val orderFullFree = viewModel.getCurrentCampaign().orderFullFreeRuleTO
        orderFullFree.elementRuleList.forEachIndexed { index, orderFullFreeRuleDTO ->
            val ruleNum = index + 1
            val dishInfos = viewModel.getDishAndComboList(orderFullFreeRuleDTO.freeSkuIdList)
            items.add(
                OrderFullFreeItem(
                    ruleNum,
                    orderFullFree.repeatable,
                    orderFullFree.elementRuleList.size,
                    countAvailable(dishInfos),
                    orderFullFreeRuleDTO
                )
            )
            appendDishStatusItems(dishInfos, items)
        }
        appendRuleScopeItems(items, orderFullFree, viewModel)
    }

    /**
     * Takes the campaign directly rather than a view model. A null orderMultiDiscountRule adds
     * nothing.
     */
    fun appendOrderMultiDiscount(items: MutableList<Any?>, campaign: StoreCampaignTO) {
        val orderMultiDiscount = campaign.orderMultiDiscountRule
        if (orderMultiDiscount != null) {
            // The rule object itself goes in as the first row, ahead of its per-category rows.
            items.add(orderMultiDiscount)
            orderMultiDiscount.elementRuleList.forEach { elementItem ->
                val categoryName = campaign.extCategoryMap?.get(elementItem.categoryId)?.name ?: ""
                // Only the name, id and rate are filled; the rate is shown as the number with a
                // percent sign, e.g. 85 becomes "85%".
                items.add(
                    CategoryDiscountItemVO(
                        categoryName,
                        elementItem.categoryId,
                        null,
                        null,
                        null,
                        null,
                        "${elementItem.discountRate}%",
                        null
                    )
                )
            }
        }
    }

    fun appendGoodsDiscount(items: MutableList<Any?>, viewModel: GoodsDiscountViewModel) {
        // Returns without adding any row when the campaign has no goodsDiscountRule.
        val goodsDiscountRuleTO = viewModel.getCurrentCampaign().goodsDiscountRule ?: return
        val validDishRules = viewModel.updateDishExtensions(goodsDiscountRuleTO.elementRuleList)
        // An empty result from updateDishExtensions adds no rows.
        if (CollectionUtils.isNotEmpty(validDishRules)){
            validDishRules.size.let {
                // A single rule starts at 0 and gets a bare "规则" label. Several rules start at 1,
                // so three rules give "规则1", "规则2", "规则3".
                var ruleNumber = if(it <= 1) 0 else 1
                validDishRules.forEachIndexed { index, item ->
                    items.add("规则${if (ruleNumber == 0) "" else ruleNumber}")
                    items.add(item)
                    // validDishRules[index] is the same element as item, so these are the current
                    // rule's dishes.
                    appendDishStatusItems(validDishRules[index].dishList, items)
                    ruleNumber++
                }
            }
        }
    }

    fun appendGoodsSpecial(items: MutableList<Any?>, viewModel: GoodsSpecialViewModel) {
        val campaign = viewModel.getCurrentCampaign()
        // A null goodsSpecialRule adds nothing.
        val goodsSpecialRuleTO = campaign.goodsSpecialRule ?: return
        val dishVOs = viewModel.updateDishExtensions(goodsSpecialRuleTO.elementRuleList)
        // One header with the available count covers all special-price dishes, which follow
        // without per-rule grouping.
        items.add(GoodsSpecialItem(countAvailable(dishVOs)))
        appendDishStatusItems(dishVOs, items)
    }

    fun appendPackageBargain(items: MutableList<Any?>, viewModel: GoodsPackageBargainViewModel) {
        val campaign = viewModel.getCurrentCampaign()
        // Each rule adds a PackageBargainItem with its zero-based index, then its dish rows.
        campaign.goodsFullSpecialRuleTO.elementRuleList.forEachIndexed { ruleIndex, ruleDTO ->
            items.add(PackageBargainItem(ruleDTO, ruleIndex))
            // Goods are split by which id they carry. An entry with both skuId and comboId lands
            // in both lists, and one with neither lands in neither.
            val dishList = ruleDTO.goodsList.filter { it.skuId != null }.toMutableList()
            val comboList = ruleDTO.goodsList.filter { it.comboId != null }.toMutableList()
            appendDishStatusItems(viewModel.collectBargainItems(dishList, comboList).toMutableList(), items)
        }
    }

    fun appendOrderFullReduce(items: MutableList<Any?>, viewModel: PromotionViewModel){
        val campaign = viewModel.getCurrentCampaign()
        val orderFullReduce = campaign.orderFullReduceRuleTO
        // The raw type value is added as a row of its own, before the rule rows.
        items.add(orderFullReduce.type)
        // One FullReduceRuleItemVO per element rule, each carrying the shared repeatable flag.
        // These rule rows have no dish rows under them.
        orderFullReduce.elementRuleList.forEachIndexed { _, item ->
            items.add(FullReduceRuleItemVO(orderFullReduce.repeatable, item))
        }
        appendRuleScopeItems(items, orderFullReduce, viewModel)
    }

    /**
     * Two sections, each with its own header count: the qualifying dishes, taken from skuList plus
     * comboList, and the add-on dishes, taken from additionalSkuIdList.
     */
    fun appendGoodsBuyAddition(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsBuyAdditionRule = viewModel.getCurrentCampaign().goodsBuyAdditionRuleTO

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsBuyAdditionRule.skuList, goodsBuyAdditionRule.comboList)
        items.add(GoodsBuyAdditionHeaderItem(goodsBuyAdditionRule.thresholdCount, goodsBuyAdditionRule.additionalPrice, countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)

        //加价购菜品
        val buyAdditionList = viewModel.getDishAndComboList(goodsBuyAdditionRule.additionalSkuIdList)
        // The count reflects only the add-on list, not the qualifying dishes above it.
        items.add(GoodsBuyAdditionItem(countAvailable(buyAdditionList)))
        appendDishStatusItems(buyAdditionList, items)
    }

    fun appendOrderFullAddition(items: MutableList<Any?>, viewModel: PromotionViewModel){
        val orderAddition = viewModel.getCurrentCampaign().orderFullAdditionRuleTO

        if (CollectionUtils.isNotEmpty(orderAddition.elementRuleList)) {
            // The sort number starts at 1 when there is more than one rule and at 0 for a single
            // rule, then goes up by one per rule. Two rules get 1 and 2; one rule gets 0.
            var sort = if(orderAddition.elementRuleList.size > 1) 1 else 0
            orderAddition.elementRuleList.forEach { item ->
                val list = viewModel.getDishAndComboList(item.additionalSkuIdList)
                items.add(
                    ExchangeItemTO(item, sort, orderAddition.repeatable, countAvailable(list))
                )
                appendDishStatusItems(list, items)
                sort++
            }
        }
        // Runs even when there are no element rules, so the scope block appears on its own.
        appendRuleScopeItems(items, orderAddition, viewModel)
    }

    fun appendOrderFullDiscount(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val orderFullDiscountRule = viewModel.getCurrentCampaign().orderFullDiscountRuleTO
        // The element rules themselves become rows, with no header and no dishes of their own.
        items.addAll(orderFullDiscountRule.elementRuleList)
        appendRuleScopeItems(items, orderFullDiscountRule, viewModel)
    }

    fun appendOrderDiscount(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val orderDiscountRule = viewModel.getCurrentCampaign().orderDiscountRuleTO
        // The whole rule object is a single row, followed by the scope block.
        items.add(orderDiscountRule)
        appendRuleScopeItems(items, orderDiscountRule, viewModel)
    }

    fun appendGoodsNth(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsNthRuleTO = viewModel.getCurrentCampaign().goodsNthRuleTO
        // The rule object is the first row. The GoodsSpecialItem header that follows is reused
        // here only to show the available count.
        items.add(goodsNthRuleTO)

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsNthRuleTO.skuIds, goodsNthRuleTO.comboIds)
        items.add(GoodsSpecialItem(countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)
    }

    fun appendGoodsBuySingleFree(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsBuySingleFreeRuleTO = viewModel.getCurrentCampaign().goodsBuySingleFreeRuleTO
        // Same layout as appendGoodsNth, using skuIdList and comboIdList.
        items.add(goodsBuySingleFreeRuleTO)

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsBuySingleFreeRuleTO.skuIdList, goodsBuySingleFreeRuleTO.comboIdList)
        items.add(GoodsSpecialItem(countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)
    }

    fun appendGoodsBuyFree(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val campaign = viewModel.getCurrentCampaign()
        // A null goodsBuyFreeRule adds nothing.
        val goodsBuyFreeRule = campaign.goodsBuyFreeRule ?: return
        items.add(goodsBuyFreeRule)
        val dishAndComboList1 = viewModel.getDishAndComboVOList(goodsBuyFreeRule.skuList, goodsBuyFreeRule.comboList)

        //购买菜品中是否有称重菜
        val skuDishesList = goodsBuyFreeRule.skuList.mapNotNull { campaign.extSkuMap?.get(it) }
        // The weighable flags only look at sku ids that have an entry in extSkuMap, with canWeight
        // == 1 marking a weighable dish. Combos are not checked.
        val is1KgFirDish = skuDishesList.any { it.canWeight == 1 }

        //赠送菜品中是否有称重菜
        val giveSkuDishesList = goodsBuyFreeRule.freeSkuIdList.mapNotNull { campaign.extSkuMap?.get(it) }
        val is1KgSkcDish = giveSkuDishesList.any { it.canWeight == 1 }

        val dishNumber = countAvailable(dishAndComboList1)
        // SAME means the bought and gifted dishes are one set, so only one section is shown and it
        // uses the "适用菜品" title. Otherwise the first section is titled "购买菜品" and a gift section
        // follows.
        val dishProjectType = goodsBuyFreeRule.goodsBuyFreeType == BuyFreeType.SAME.code

        val dishProjectTile = if (dishProjectType) "适用菜品($dishNumber)" else "购买菜品($dishNumber)"
        items.add(RepeatDishTipItem(dishProjectTile, is1KgFirDish))
        appendDishStatusItems(dishAndComboList1, items)
        if (!dishProjectType) {
            // The gift dishes come only from freeSkuIdList.
            val dishAndComboList2 = viewModel.getDishAndComboList(goodsBuyFreeRule.freeSkuIdList)
            val donationDishTitle = "赠送菜品(${countAvailable(dishAndComboList2)})"
            items.add(RepeatDishTipItem(donationDishTitle, is1KgSkcDish))
            appendDishStatusItems(dishAndComboList2, items)
        }
    }

    fun appendGoodsPackageDiscount(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsPackageDiscountRuleTO = viewModel.getCurrentCampaign().goodsPackageDiscountRuleTO

        // With exactly one rule, the index passed is null. With several rules, each gets its
        // zero-based index.
        val ruleSize = goodsPackageDiscountRuleTO.elementRuleList.size
        goodsPackageDiscountRuleTO.elementRuleList.forEachIndexed { index, goodsPackageDiscountRuleTo ->
            items.add(GoodsPackageDiscountItem(
                goodsPackageDiscountRuleTO.sameGoodsDiscount,
                if (ruleSize == 1) null else index,
                stringItem = goodsPackageDiscountRuleTo.ruleDescribe
            ))
        }

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsPackageDiscountRuleTO.skuList, goodsPackageDiscountRuleTO.comboList)
        // The row is whatever getDishNumTitle returns for the available count, and the dish rows
        // follow it.
        items.add(goodsPackageDiscountRuleTO.getDishNumTitle(countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)
    }

    fun appendGoodsPackageReduce(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsPackageReduceRuleTO = viewModel.getCurrentCampaign().goodsPackageReduceRuleTO

        // Here elementRuleList may be null. That gives a size of 0 and no rule rows, while the
        // dish section is still added.
        val ruleSize = goodsPackageReduceRuleTO.elementRuleList?.size ?: 0
        goodsPackageReduceRuleTO.elementRuleList?.forEachIndexed { index, goodsPackageDiscountRuleTo ->
            items.add(GoodsPackageDiscountItem(
                goodsPackageReduceRuleTO.sameGoodsDiscount ?: true,
                if (ruleSize == 1) null else index,
                stringItem = goodsPackageDiscountRuleTo.ruleDishStr
            ))
        }

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsPackageReduceRuleTO.skuList, goodsPackageReduceRuleTO.comboList)
        items.add(goodsPackageReduceRuleTO.getDishNumTitle(countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)
    }

    fun appendGoodsPackageSpecial(items: MutableList<Any?>, viewModel: PromotionViewModel) {
        val goodsPackageSpecialRuleTO = viewModel.getCurrentCampaign().goodsPackageSpecialRuleTO

        // Same null handling as appendGoodsPackageReduce: a missing elementRuleList skips the rule
        // rows, and sameGoodsDiscount defaults to true.
        val ruleSize = goodsPackageSpecialRuleTO.elementRuleList?.size ?: 0
        goodsPackageSpecialRuleTO.elementRuleList?.forEachIndexed { index, goodsPackageDiscountRuleTo ->
            items.add(GoodsPackageDiscountItem(
                goodsPackageSpecialRuleTO.sameGoodsDiscount ?: true,
                if (ruleSize == 1) null else index,
                stringItem = goodsPackageDiscountRuleTo.ruleDishStr
            ))
        }

        //适用菜品
        val dishAndComboList = viewModel.getDishAndComboVOList(goodsPackageSpecialRuleTO.skuList, goodsPackageSpecialRuleTO.comboList)
        items.add(goodsPackageSpecialRuleTO.getDishNumTitle(countAvailable(dishAndComboList)))
        appendDishStatusItems(dishAndComboList, items)
    }

    // ---- 菜品列表处理 ----

    /**
     * 有生效菜品时添加全部非未下发的菜品，否则按菜品状态添加对应的提示 item。
     */
    private fun <T : DishExtensionData> appendDishStatusItems(dishList: List<T>, items: MutableList<Any?>) {
        // An empty list adds nothing at all, not even a tip.
        if (dishList.isEmpty()) return
        when {
            // The branches are checked in order, so any EFFECTIVE entry wins. All non-UN_ISSUED
            // entries are then listed, including deleted and ineffective ones. [EFFECTIVE,
            // DELETED, UN_ISSUED] adds the first two.
            dishList.any { it.getData().status == DishStatus.EFFECTIVE.code } ->
                items.addAll(filterNotUnissued(dishList))
            // With no effective dish, any unissued dish gives the "not issued to the store" tip.
            // [UN_ISSUED, DELETED] lands here.
            dishList.any { it.getData().status == DishStatus.UN_ISSUED.code } ->
                items.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
            // Reached when nothing is effective or unissued but something is ineffective, e.g.
            // [UN_EFFECTIVE, DELETED]. Only DELETED entries, or unrecognised codes, fall through
            // to the all-deleted tip.
            dishList.any { it.getData().status == DishStatus.UN_EFFECTIVE.code } ->
                items.add(TipItem("促销活动中无有效菜品"))
            else -> items.add(TipItem("促销活动菜品已全部被删除"))
        }
    }

    /** 仅保留生效（EFFECTIVE）的菜品信息。 */
    private fun filterEffectiveDishInfos(dishList: List<DishExtensionInfoTO>): List<DishExtensionInfoTO> {
        // A null status is never equal to the EFFECTIVE code, so such entries are dropped.
        return dishList.filter { it.status == DishStatus.EFFECTIVE.code }.toMutableList()
    }

    /** 仅保留生效（EFFECTIVE）的配菜项。与 [filterEffectiveDishInfos] 同模式的泛型版本。 */
    private fun <T : DishExtensionData> filterEffectiveItems(dishList: List<T>): List<T> {
        return dishList.filter { it.getData().status == DishStatus.EFFECTIVE.code }.toMutableList()
    }

    /** 取所有“保留”菜品的 id。 */
    fun collectDishIds(dishList: List<DishExtensionInfoTO>): List<Long> {
        // Only effective entries are kept. Combos map to spuId, or 0 when spuId is null; other
        // entries map to id.
        return filterEffectiveDishInfos(dishList).map { if (it.isCombo) it.spuId ?: 0L else it.id }.toMutableList()
    }

    /** 取所有“保留”配菜项的 id（[collectDishIds] 的泛型版本）。 */
    fun <T : DishExtensionData> collectItemIds(dishList: List<T>): List<Long> {
        // isCombo is read from the wrapper itself, while the ids come from getData().
        return filterEffectiveItems(dishList).map { if (it.isCombo) it.getData().spuId ?: 0L else it.getData().id }.toMutableList()
    }

    /** 计算可用菜品数量：若全部不可用返回 0，否则返回保留集合的大小。 */
    fun <T : DishExtensionData> countAvailable(dishList: List<T>): Int {
        // Matches appendDishStatusItems: when nothing non-unissued is EFFECTIVE, the count is 0.
        // Otherwise every non-unissued entry counts. [EFFECTIVE, DELETED, UN_ISSUED] gives 2, and
        // [DELETED, UN_EFFECTIVE] gives 0.
        return if (allUnavailable(dishList)) 0 else filterNotUnissued(dishList).size
    }

    /** 保留“非未下发”（UN_ISSUED）的菜品。 */
    fun filterUnissued(dishList: List<DishExtensionInfoTO>): List<DishExtensionInfoTO> {
        // Drops only entries whose status equals UN_ISSUED. A null status is kept, and order is
        // preserved.
        return dishList.filter { it.status != DishStatus.UN_ISSUED.code }.toMutableList()
    }

    /** 保留“非未下发”（UN_ISSUED）的配菜项。与 [filterUnissued] 同模式的泛型版本。 */
    fun <T : DishExtensionData> filterNotUnissued(dishList: List<T>): List<T> {
        // Used by both countAvailable and appendDishStatusItems, so changing it changes the header
        // counts and the listed rows together.
        return dishList.filter { it.getData().status != DishStatus.UN_ISSUED.code }.toMutableList()
    }

    /** 任一配菜项为“已删除”或“未生效”即为真。 */
    fun <T : DishExtensionData> hasDeletedOrInvalid(dishList: List<T>): Boolean {
        // Returns false for an empty list.
        return dishList.any {
            it.getData().status == DishStatus.DELETED.code
                    || it.getData().status == DishStatus.UN_EFFECTIVE.code
        }
    }

    /** 任一菜品/套餐为“已删除”或“未生效”即为真。 */
    fun hasDeletedOrInvalidDish(dishList: List<DishExtensionInfoTO>): Boolean {
        return dishList.any {
            it.status == DishStatus.DELETED.code
                    || it.status == DishStatus.UN_EFFECTIVE.code
        }
    }

    /** 取所有“保留”、且已定义的 combo/dish id（由菜品类型决定取 spuId 还是 id）。 */
    fun collectComboOrDishIds(dishList: List<DishExtensionInfoTO>): List<Long> {
        // Unlike collectDishIds, a combo is recognised by dishType matching DishType.COMBO.value,
        // and an entry whose chosen id is null is dropped rather than turned into 0.
        return filterEffectiveDishInfos(dishList)
            .mapNotNull { if (it.dishType == DishType.COMBO.value) it.spuId else it.id }
            .toMutableList()
    }

    /** 判断是否所有配菜项均已失效（非未下发列表中已无“保留”项）。 */
    private fun <T : DishExtensionData> allUnavailable(dishList: List<T>): Boolean {
        // An empty list, or one made up only of unissued entries, counts as all unavailable.
        val nonUnissuedList = filterNotUnissued(dishList)
        return nonUnissuedList.none {
            it.getData().status == DishStatus.EFFECTIVE.code
        }
    }

    /** 从 id 列表中解析 dish/combo，仅保留已下发（非未下发）的项。 */
    fun filterAvailableDishes(ids: List<Long>, extDishMap: HashMap<Long, DishExtensionInfoTO>): List<DishExtensionInfoTO> {
        // Ids with no map entry are skipped, and unlike filterUnissued a null status is also
        // dropped. Order and duplicates follow the ids list.
        return ids.mapNotNull(extDishMap::get)
            .filter { it.status != null && it.status != DishStatus.UN_ISSUED.code }
            .toMutableList()
    }

    /** 仅保留状态为“保留”（EFFECTIVE）的 id。 */
    /** 只保留在扩展信息里有记录的 id（不看状态）。 */
    fun filterExistingIds(ids: List<Long>, extDishMap: Map<Long, DishExtensionInfoTO>): List<Long> {
        // Keeps duplicates and the original order of ids.
        return ids.filter { extDishMap.containsKey(it) }.toMutableList()
    }

    fun filterEffectiveDishes(ids: List<Long>, extDishMap: HashMap<Long, DishExtensionInfoTO>): List<Long> {
        // An id with no map entry reads a null status and is dropped.
        return ids.filter { extDishMap[it]?.status == DishStatus.EFFECTIVE.code }.toMutableList()
    }

    // ---- 菜品状态文案与判定 ----

    @JvmStatic
    fun statusText(status: Int): String {
        // Any status other than DELETED or UN_EFFECTIVE, EFFECTIVE included, gives an empty
        // string.
        return when {
            status == DishStatus.DELETED.code -> "已删除"
            status == DishStatus.UN_EFFECTIVE.code -> "已失效"
            else -> ""
        }
    }

    @JvmStatic
    fun sealText(status: Int, sealState: Int): String {
        var sealText = ""
        // Only effective dishes get a sale-state label. For any other status the result is empty,
        // whatever sealState is.
        if (status == DishStatus.EFFECTIVE.code) {
            sealText = when {
                // START_SEAL_ONTIME shows the enum's own label, STOP_SEAL shows a fixed text, and
                // other sale states show nothing.
                sealState == SaleStatus.START_SEAL_ONTIME.code -> SaleStatus.START_SEAL_ONTIME.label
                sealState == SaleStatus.STOP_SEAL.code -> "停售"
                else -> ""
            }
        }
        return sealText
    }

    /**
     * Returns true for any status that is neither EFFECTIVE nor UN_ISSUED, a null status included.
     */
    @JvmStatic
    fun isSellable(status: Int?): Boolean = status != DishStatus.EFFECTIVE.code && status != DishStatus.UN_ISSUED.code

    /**
     * True only for an EFFECTIVE status whose sealState is not START_SEAL. A null sealState
     * passes, so EFFECTIVE with null gives true.
     */
    @JvmStatic
    fun isSealed(status: Int?, sealState: Int?): Boolean {
        // 可售
        return status == DishStatus.EFFECTIVE.code && sealState != SaleStatus.START_SEAL.code
    }

    /**
     * A spuId missing from the map gives false. Otherwise it is true when priceChangeSupport is 1
     * or when isSellable(status) holds.
     */
    @JvmStatic
    fun isPriceChangeable(spuId: Long, extDishMap: HashMap<Long, DishExtensionInfoTO>): Boolean {
        val extDish = extDishMap[spuId]
        return extDish != null && (extDish.priceChangeSupport == 1 || isSellable(extDish.status))
    }

    /**
     * A missing entry gives false. Otherwise the result is isSealed on the entry's status and
     * saleStatus.
     */
    @JvmStatic
    fun isSaleable(spuId: Long, extDishMap: HashMap<Long, DishExtensionInfoTO>): Boolean {
        val extDish = extDishMap[spuId]
        return if (extDish != null) isSealed(extDish.status, extDish.saleStatus) else false
    }

    /**
     * status and saleStatus go through BooleanUtils.orDefault with 0 before sealText is called. A
     * missing entry gives an empty string.
     */
    @JvmStatic
    fun statusDescription(spuId: Long, extDishMap: HashMap<Long, DishExtensionInfoTO>): String {
        val extDish = extDishMap[spuId]
        return if (extDish != null) sealText(BooleanUtils.orDefault<Int>(extDish.status, 0), BooleanUtils.orDefault<Int>(extDish.saleStatus, 0)) ?: "" else ""
    }

    /**
     * Same lookup as statusDescription but produces the deleted or ineffective label from
     * statusText.
     */
    @JvmStatic
    fun statusLabel(spuId: Long, extDishMap: HashMap<Long, DishExtensionInfoTO>): String {
        val extDish = extDishMap[spuId]
        return if (extDish != null) statusText(BooleanUtils.orDefault<Int>(extDish.status, 0)) ?: "" else ""
    }

    /**
     * A category-type rule lists the categories from categoryIdList. Any other type lists dishes
     * from skuIdList and comboIdList through getDishAndComboVOList.
     */
    private fun appendRuleScopeItems(items: MutableList<Any?>, rule: BaseRuleTO, viewModel: PromotionViewModel){
        val dishInfos: ArrayList<Any> = ArrayList()
        if (rule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
            dishInfos.addAll(viewModel.getCategoryList(rule.categoryIdList))
        } else {
            dishInfos.addAll(viewModel.getDishAndComboVOList(rule.skuIdList, rule.comboIdList))
        }
        // The header count is the raw number of entries, not countAvailable. GoodsFullReduceRuleTO
        // rules get the alternate title string.
        items.add(
            OrderDiscountRuleItem(
                rule.goodsLimit.scope,
                rule.dishType,
                dishInfos.size,
                if (rule is GoodsFullReduceRuleTO) {
                    ResourceUtils.getString(R.string.ng_applicable_scope_of_dishes2)
                } else {
                    ResourceUtils.getString(R.string.ng_applicable_scope_of_dishes)
                }
            )
        )
        // Scope entries are added without any status filtering or tip rows.
        items.addAll(dishInfos)
    }

    /** 编辑页添加规则的「适用菜品」范围 item 及其菜品（同 [appendRuleScopeDishItems]）。 */
    fun appendRuleScope(items: MutableList<Any>, rule: BaseRuleTO, viewModel: PromotionViewModel) {
        // The rows are built into a nullable scratch list, and nulls are dropped because the
        // target list cannot hold them.
        val scopeItems = mutableListOf<Any?>()
        appendRuleScopeDishItems(scopeItems, rule, viewModel)
        items.addAll(scopeItems.filterNotNull())
    }

    /** 添加规则的「适用菜品」范围 item 及其菜品，菜品由 getDishAndComboInfoList 取得。 */
    fun appendRuleScopeDishItems(items: MutableList<Any?>, rule: BaseRuleTO, viewModel: PromotionViewModel) {
        // The only difference from appendRuleScopeItems is the dish lookup: getDishAndComboList
        // with both id lists instead of getDishAndComboVOList.
        val dishInfos: ArrayList<Any> = ArrayList()
        if (rule.dishType == DishTypeEnum.CATEGORY_TYPE.code) {
            dishInfos.addAll(viewModel.getCategoryList(rule.categoryIdList))
        } else {
            dishInfos.addAll(viewModel.getDishAndComboList(rule.skuIdList, rule.comboIdList))
        }
        items.add(
            OrderDiscountRuleItem(
                rule.goodsLimit.scope,
                rule.dishType,
                dishInfos.size,
                if (rule is GoodsFullReduceRuleTO) {
                    ResourceUtils.getString(R.string.ng_applicable_scope_of_dishes2)
                } else {
                    ResourceUtils.getString(R.string.ng_applicable_scope_of_dishes)
                }
            )
        )
        // As in appendRuleScopeItems, the entries follow their header unfiltered.
        items.addAll(dishInfos)
    }
}
