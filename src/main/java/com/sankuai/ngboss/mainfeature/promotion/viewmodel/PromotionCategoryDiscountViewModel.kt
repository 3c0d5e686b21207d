/*
 * Keeps a category-discount rule and the list rows built from it. refreshCategories turns each
 * rule element into a row named from the campaign's categoryMap. saveCategories and saveCampaign
 * go the other way, using collectRates to get one rate per category. saveCategories patches the
 * existing elements, while saveCampaign replaces the whole rule and then sends a create or update
 * request. loadData refreshes only once a campaign has been posted.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.mainfeature.promotion.model.OrderMultiDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderMultiDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountItemVO

/**
 * 分类折扣编辑页：规则里每个分类一条折扣率；列表行由规则与活动里的分类名称生成，保存时由列表行写回规则
 */
class PromotionCategoryDiscountViewModel : PromotionViewModel() {

    /**
     * While null, refreshCategories posts an empty list and saveCategories writes no rates.
     */
    var discountRule: OrderMultiDiscountRuleTO? = null

    val categoryDiscountLiveData = MutableLiveData<ArrayList<CategoryDiscountItemVO>>()

    /** 列表已有的行先保存：当前折扣率写回规则，活动作为当前活动 */
    fun saveCategories(items: List<CategoryDiscountItemVO>, campaign: StoreCampaignTO) {
        postCampaign(campaign)
        val rates = collectRates(items)
        // Only ids already in the rule are updated. A row whose rate is null keeps the element's
        // old rate, since the map lookup yields null.
        discountRule?.elementRuleList?.forEach { element ->
            rates[element.categoryId]?.let { element.discountRate = it }
        }
    }

    fun loadData() {
        if (storeCampaign.value != null) {
            refreshCategories()
        }
    }

    /** 按规则重新生成列表行，名称取活动里的分类信息 */
    fun refreshCategories() {
        val categoryMap = storeCampaign.value?.categoryMap
        val items = ArrayList<CategoryDiscountItemVO>()
        // A category missing from categoryMap gets an empty name, and an unset rate gives a null
        // text.
        discountRule?.elementRuleList?.forEach { element ->
            items.add(
                CategoryDiscountItemVO(
                    categoryMap?.get(element.categoryId)?.name ?: "",
                    element.categoryId,
                    discountRate = element.discountRate?.toString(),
                )
            )
        }
        categoryDiscountLiveData.value = items
    }

    /**
     * Writes the rows' rates into the campaign's multi-discount rule (one element per category
     * without sub-categories, else per sub-category), then creates or updates the campaign.
     */
    fun saveCampaign(actionMode: Int, items: List<CategoryDiscountItemVO>, campaign: StoreCampaignTO) {
        // Example: a row for category 5 with sub-categories 51 (rate 80) and 52 (no rate) gives
        // elements (51, 80) and (52, null), and category 5 itself gets none.
        val elements = collectRates(items).map { (categoryId, rate) -> OrderMultiDiscountElementRuleTO(categoryId, rate) }
        val rule = OrderMultiDiscountRuleTO(elements.toMutableList())
        discountRule = rule
        campaign.orderMultiDiscountRule = rule
        // Any other mode only sets the rule and sends no request.
        when (actionMode) {
            EditMode.EDIT.value -> updateCampaign(campaign.campaignId, campaign)
            EditMode.ADD.value, EditMode.COPY.value -> createCampaign(campaign, actionMode == EditMode.COPY.value)
        }
    }

    private fun collectRates(items: List<CategoryDiscountItemVO>): LinkedHashMap<Long, Int?> {
        val rates = LinkedHashMap<Long, Int?>()
        items.forEach { item ->
            val subCategories = item.subCategoryDto
            // If an id comes up twice, the later rate wins but the first position is kept.
            if (subCategories.isNullOrEmpty()) {
                rates[item.categoryId] = item.rate
            } else {
                subCategories.forEach { rates[it.categoryId] = it.rate }
            }
        }
        return rates
    }
}
