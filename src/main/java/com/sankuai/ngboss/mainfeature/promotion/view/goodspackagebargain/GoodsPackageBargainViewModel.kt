/*
 * Builds the rows and edits the tiers of a quantity-based special-price campaign held in
 * goodsPackageModel.goodsFullSpecialRuleTO. buildItems turns the campaign into a header, a
 * selected-goods summary, one PackageBargainItem per tier and an optional add-tier row. addRule
 * and removeRule change elementRuleList and then call refreshItems to rebuild those rows.
 * validateRules checks every existing tier, including per-dish prices resolved by
 * collectBargainItems, before addRule may append a new one. Channel loading removes the take-away
 * channel, and a failure publishes an empty list.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.ElementRule
import com.sankuai.ngboss.mainfeature.promotion.model.Goods
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionChannelListTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.rule.adapter.AddRuleItem
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.GoodsPackageViewModel

class GoodsPackageBargainViewModel : GoodsPackageViewModel() {

    // 最大阶梯数量
    private val maxRuleCount = 10

    /**
     * When to or its goodsFullSpecialRuleTO is null, run is skipped and an empty list is returned.
     * Rows are ordered: campaign object, count row, tiers by index, then the add row.
     */
    override fun buildItems(to: StoreCampaignTO?): List<Any> {
        val list = mutableListOf<Any>()
        to?.goodsFullSpecialRuleTO?.run {
            list.add(to)
            //活动菜品选择的汇总
            val goodsList = getSelectedGoods()
            val openStatus: String
            val countDetail: String
            if (goodsList.isEmpty()) {
                openStatus = "添加"
                countDetail = "请先添加活动菜品"
            } else {
                countDetail = "已选${goodsList.joinToString("、", transform = GoodsNameSelector)}"
                openStatus = "修改"
            }
            list.add(CountItem("活动菜品(${goodsList.size})", false, openStatus, countDetail, true))

            // Every tier receives the same goodsList, and its position becomes the index that the
            // delete button later hands to removeRule.
            elementRuleList.forEachIndexed { index, item ->
                list.add(PackageBargainItem(item, index, goodsList))
            }
            // 如果规则数量小于最大限制，显示"+ 添加下一条阶梯"按钮
            if (elementRuleList.size < maxRuleCount) {
                list.add(AddRuleItem("+ 添加下一条阶梯"))
            }
        }
        return list
    }

    private object GoodsNameSelector : (DishExtensionInfoTO) -> CharSequence {
        override fun invoke(item: DishExtensionInfoTO): CharSequence {
            // A null name becomes an empty string, so the separator stays in place, e.g. "A、、C".
            return item.name ?: return ""
        }
    }


    /**
     * The cap is checked before validation, so a full list shows only the limit toast. A blank
     * tier is appended only when every existing tier passes.
     */
    override fun addRule(){
        // 检查是否已达到最大阶梯数限制
        if (goodsPackageModel.goodsFullSpecialRuleTO.elementRuleList.size >= maxRuleCount) {
            showToast("最多可添加10个阶梯")
            return
        }
        if(!validateRules()){
            return
        }
        goodsPackageModel.goodsFullSpecialRuleTO.elementRuleList.add(ElementRule())
        //刷新商品列表
        goodsPackageModel.goodsFullSpecialRuleTO.resetGoodsList()
        // 重新渲染菜单页数据
        refreshItems()
    }

    /**
     * Returns at the first failure and shows one toast. An empty tier list passes. Duplicate
     * thresholds are checked only after every tier passes its field checks.
     */
    fun validateRules(): Boolean {
        // 获得阶梯列表
        val elementRuleList = goodsPackageModel.goodsFullSpecialRuleTO.elementRuleList
        // 列表非空校验
        for (rule in elementRuleList) {
            if (rule.threshold == 0) {
                showToast("请填写售卖数量")
                return false
            }
            if (rule.goodsList.isEmpty()) {
                showToast("请选择活动菜品")
                return false
            }
            //获取并集菜品下的优惠价格
            val dishBargainItemList =
                collectBargainItems(rule.goodsList.filter { it.skuId != null }.toMutableList(),
                    rule.goodsList.filter { it.comboId != null }
                        .toMutableList())
            // forEach is inline, so each return false exits validateRules itself.
            dishBargainItemList.forEach {
                //优惠价格非空校验
                if (it.goods.specialPrice == null) {
                    showToast("请填写菜品优惠价格")
                    return false
                }
                //优惠价格大于菜品原价校验
                if ((it.goods.specialPrice ?: 0L) > (it.dishInfo.price ?: 0L)) {
                    showToast("菜品优惠价格需小于等于价格")
                    return false
                }
                //优惠价格为0校验
                if ((it.goods.specialPrice ?: 0L) == 0L) {
                    showToast("菜品优惠价格不可设置为0")
                    return false
                }
            }

        }
        //相同购买数量校验
        val thresholdMap = elementRuleList.map { it.threshold }.groupingBy { it }.eachCount()
        val duplicateThresholds = thresholdMap.filterValues { it > 1 }
        if (duplicateThresholds.isNotEmpty()) {
            showDialog("同一购买数量只能有一条满量特价菜阶梯",
                ResourceUtils.getString(R.string.ng_i_know))
            return false
        }
        return true
    }

    override fun getSkuIdList2(): List<Long> {
        return goodsPackageModel.goodsFullSpecialRuleTO.skuIdList
    }
    override fun getComboIdList2(): List<Long> {
        return  goodsPackageModel.goodsFullSpecialRuleTO.comboIdList
    }

    /**
     * Returns a new list filled from getDishExtensions. The sku ids are passed first.
     */
    override fun getSelectedGoods(): List<DishExtensionInfoTO> {
        val comboIds = getComboIdList2()
        val skuIds = getSkuIdList2()
        val selectedItems = mutableListOf<DishExtensionInfoTO>()
        selectedItems.addAll(getDishExtensions(skuIds, comboIds))
        return selectedItems
    }

    //回写菜品列表
    override fun updateGoodsList(skuIdList: List<Long>, comboIdList: List<Long>) {
        // Only writes the chosen ids into the rule object. The rows are not rebuilt here.
        goodsPackageModel.goodsFullSpecialRuleTO.setGoodsList(skuIdList, comboIdList)
    }

    override fun getMaxRuleCount(): Int {
        return maxRuleCount
    }

    override fun showRuleHint(){
        showDialog(
            "按购买上述菜品数量之和判断是否满足阶梯",
            ResourceUtils.getString(R.string.ng_i_know)
            ) }
    /**
     * Inner, so the callbacks can publish to the enclosing view model's channelListData.
     */
    inner class ChannelListCallback(viewModel: GoodsPackageBargainViewModel) :
        ResponseCallback<PromotionChannelListTO>(viewModel) {

        override fun onSuccess(data: PromotionChannelListTO?) {
            // Null data or a null channel list still publishes an empty list, so observers always
            // receive a value.
            if(data == null || data.campaignChannelList == null) {
                channelListData.setValue(PromotionChannelListTO(mutableListOf()))
                return
            }
            // 过滤掉外卖渠道
            channelListData.setValue(data.apply {
                campaignChannelList = campaignChannelList?.toMutableList()?.filter { it.code != ChannelType.TAKE_AWAY.value }
            })

        }

        /**
         * Failure publishes the same empty list. The error code and message are not used.
         */
        override fun onFailure(errorCode: Int, message: String?) {
            channelListData.setValue(
                PromotionChannelListTO(
                    mutableListOf()
                )
            )
        }
    }
    override fun fetchChannelList() {
        promotionRepository.loadChannelList(ChannelListCallback(this))
    }
    //删除一条满量节点特价
    fun removeRule(index: Int) {
        val elementRuleList = goodsPackageModel.goodsFullSpecialRuleTO.elementRuleList
        if (index in elementRuleList.indices) {
            elementRuleList.removeAt(index)
        }
        // 重新渲染菜单页数据
        refreshItems()
    }

    /**
     * Looks up each Goods in extSkuMa or extComboMa and drops entries that are missing or
     * filtered. Dish entries come before combo entries in the result.
     */
    fun collectBargainItems(dishIdList: List<Goods>, comboIdList: List<Goods>): MutableList<DishBargainItem> {
        val dishItemList = mutableListOf<DishBargainItem>()
        if (dishIdList.isNotEmpty()) {
            val dishItems = dishIdList.mapNotNull { goods ->
                val skuChoice = goodsPackageModel.extSkuMa[goods.skuId]
                // dishType is written onto the shared map entry before the filter check, so
                // filtered entries are tagged as well.
                skuChoice?.dishType = DishType.SINGLE.value
                if (skuChoice != null && !super.isFiltered(skuChoice)) {
                    DishBargainItem(skuChoice, goods)
                } else null
            }
            dishItemList.addAll(dishItems)
        }
        if (comboIdList.isNotEmpty()) {
            val comboItems = comboIdList.mapNotNull { goods ->
                val skuChoice = goodsPackageModel.extComboMa[goods.comboId]
                skuChoice?.dishType = DishType.COMBO.value
                if(skuChoice != null && !super.isFiltered(skuChoice)) {
                    DishBargainItem(skuChoice, goods)
                } else null
            }
            dishItemList.addAll(comboItems)
        }
        return dishItemList
    }
}
