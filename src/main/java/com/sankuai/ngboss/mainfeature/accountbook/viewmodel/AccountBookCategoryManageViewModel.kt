package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryResponseTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO

/**
 * The category management page: the income and the expense categories with their sub-categories,
 * and the group last worked on (kept expanded across reloads).
 */
class AccountBookCategoryManageViewModel : StateViewModel() {

    private val repository = AccountBookRepository()

    val incomingCategories = MutableLiveData<List<IncomeExpenseCategoryTO>>()
    val outgoingCategories = MutableLiveData<List<IncomeExpenseCategoryTO>>()

    /** The group position last edited, sorted or added to. */
    val currentCategory = MutableLiveData<Int>()

    /** Set when the categories changed elsewhere; the page reloads the list shown. */
    val categoryFlag = MutableLiveData<Boolean>()

    fun getSelectedPosition(): MutableLiveData<Int> = currentCategory

    fun loadIncoming() {
        load(TYPE_INCOME) { incomingCategories.value = it.incomeCategories ?: emptyList() }
    }

    fun loadOutgoing() {
        load(TYPE_EXPENSE) { outgoingCategories.value = it.expenseCategories ?: emptyList() }
    }

    private fun load(type: Int, onLoaded: (IncomeExpenseCategoryResponseTO) -> Unit) {
        repository.loadIncomeExpenseCategories(null, type, object : ResponseCallback<IncomeExpenseCategoryResponseTO>(this) {
            override fun onSuccess(data: IncomeExpenseCategoryResponseTO?) {
                onLoaded(data ?: IncomeExpenseCategoryResponseTO())
            }
        })
    }

    companion object {
        const val TYPE_INCOME = 1
        const val TYPE_EXPENSE = 2
    }
}
