/*
 * Loads the group account book on each call and drives the page's state: loading first, then
 * content once the reply is in, or failed with a toast.
 */
package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.HqIncomeExpenseTO

/**
 * Holds the group account book: receivables, deposits and the stores' prepayments and payables.
 */
class HQAccountBookHomeViewModel : StateViewModel() {

    private val repository = AccountBookRepository()

    val incomeExpense = MutableLiveData<HqIncomeExpenseTO>()

    fun loadIncomeExpense() {
        setState(STATE_LOADING)
        // This callback is built with null rather than the view model, so it sets the state and
        // shows the toast itself; a null reply is published as an empty HqIncomeExpenseTO.
        repository.loadHqIncomeExpense(object : ResponseCallback<HqIncomeExpenseTO>(null) {
            override fun onSuccess(data: HqIncomeExpenseTO?) {
                incomeExpense.value = data ?: HqIncomeExpenseTO()
                setState(STATE_CONTENT)
            }

            override fun onError(code: Int, message: String?) {
                showToast(message)
                setState(STATE_FAILED)
            }
        })
    }
}
