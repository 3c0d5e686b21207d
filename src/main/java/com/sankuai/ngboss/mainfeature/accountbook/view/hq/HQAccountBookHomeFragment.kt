/*
 * Builds the group account book as one RecyclerView whose first row is the whole
 * HqIncomeExpenseTO, drawn by IncomeExpenseViewBinder, followed by one PoiAmountViewBinder row per
 * store. The view model's incomeExpense LiveData drives the list. The card's switch only re-slices
 * the value already held, so flipping it sends no new request.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.hq

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.mainfeature.accountbook.model.HqIncomeExpenseTO
import com.sankuai.ngboss.mainfeature.accountbook.model.PoiAmountTO
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.HQAccountBookHomeViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The group account book: the receivables and deposits card, then the stores' prepayments or
 * payables, as the card's switch selects.
 */
class HQAccountBookHomeFragment : BaseStateFragment<HQAccountBookHomeViewModel>() {

    private val adapter = MultiTypeAdapter()
    /**
     * showItems reads showPrePayments from this field, so the binder registered with the adapter
     * and the one it reads must be the same object.
     */
    private val incomeExpenseBinder = IncomeExpenseViewBinder()

    override fun obtainViewModel(): HQAccountBookHomeViewModel {
        return ViewModelProviders.of(this).get(HQAccountBookHomeViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitle("集团账本")
        adapter.register(HqIncomeExpenseTO::class.java, incomeExpenseBinder)
        adapter.register(PoiAmountTO::class.java, PoiAmountViewBinder())
        // The switch re-renders from the LiveData's cached value; before the first load that value
        // is null and showItems does nothing.
        incomeExpenseBinder.checkedListener = { showItems(viewModel.incomeExpense.value) }
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        viewModel.incomeExpense.observe(this, Observer { showItems(it) })
        setNoticeButtonListener { viewModel.loadIncomeExpense() }
        viewModel.loadIncomeExpense()
        return list
    }

    override fun getNoticeButtonText(): String = "重新加载"

    private fun showItems(incomeExpense: HqIncomeExpenseTO?) {
        if (incomeExpense == null) {
            return
        }
        val stores = if (incomeExpenseBinder.showPrePayments) incomeExpense.poiPrePayments else incomeExpense.poiPayables
        // For example, the card plus three stores gives four rows, while a null store list leaves
        // only the card.
        adapter.items = listOf(incomeExpense) + (stores ?: emptyList())
        adapter.notifyDataSetChanged()
    }
}
