/*
 * Loads the sub-categories of the given category ids into subRuleList. On save, it rewrites each
 * rule's rank from its list position and sends the rules in one AccountRuleTO. Pages observe
 * getSubRuleList and getSortResult. On success, both replies replace null with an empty value, so
 * observers then receive a non-null object.
 */
package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookSubRuleTO
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountRuleTO
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

/**
 * Sorting a category's sub-categories: loads them, and saves the order the list is in (each
 * sub-category's rank becomes its position).
 */
class AccountBookSortViewModel : StateViewModel() {

    private val repository = AccountBookRepository()
    private val subRuleList = MutableLiveData<List<AccountBookSubRuleTO>>()
    private val sortResult = MutableLiveData<BooleanApiResponse>()

    fun getSubRuleList(): MutableLiveData<List<AccountBookSubRuleTO>> = subRuleList

    fun getSortResult(): MutableLiveData<BooleanApiResponse> = sortResult

    fun loadSubRules(categoryIds: List<Long?>) {
        repository.loadAccountSubRules(categoryIds, object : ResponseCallback<List<AccountBookSubRuleTO>>(this) {
            override fun onSuccess(data: List<AccountBookSubRuleTO>?) {
                subRuleList.value = data ?: emptyList()
            }
        })
    }

    fun saveSortOrder(direction: Int, subRules: List<AccountBookSubRuleTO>) {
        // Ranks are set in place on the objects passed in, so the caller's list carries the new
        // ranks too; for example, the order [B, A] gives B rank 0 and A rank 1.
        subRules.forEachIndexed { index, rule -> rule.rank = index }
        // The category comes from the first rule; an empty list sends category 0.
        val categoryId = subRules.firstOrNull()?.categoryId?.toInt() ?: 0
        repository.saveAccountRule(AccountRuleTO(categoryId, direction, null, subRules), object : ResponseCallback<BooleanApiResponse>(this) {
            override fun onSuccess(data: BooleanApiResponse?) {
                sortResult.value = data ?: BooleanApiResponse()
            }
        })
    }
}
