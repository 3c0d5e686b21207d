/*
 * Drives the account book home screen. loadDays fetches the per-day income and expense totals for
 * the current tab and turns them into categories. It then loads the first day's entries through
 * loadDayDetails, whose AccountBookType callback stores them on that category, re-posts the list
 * and puts the category's index in errorCode. loadMonthSummary and loadLoanTotal fill their
 * amounts independently. The list and detail queries both read dateType, so it must be set before
 * either is called.
 */
package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.commonutils.DateTimeUtils
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.AmountRespTO
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailResponseTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseDaysResponseTO
import com.sankuai.ngboss.mainfeature.accountbook.model.LoanTotalMoneyTO
import com.sankuai.ngboss.mainfeature.accountbook.model.LoanTotalMoneyVO
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountBookHomeCategory
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import java.util.Calendar

class AccountBookHomeViewModel : BusinessViewModel() {
    companion object {
        /** The period of a query: the list goes by day, the summary by month. */
        fun dayType(): Int = 0
        fun monthType(): Int = 1
    }

    private val accountBookRepository: AccountBookRepository = AccountBookRepository()

    /** 当日/当月收支明细 */
    val categories = MutableLiveData<List<AccountBookHomeCategory>>()

    val loading = MutableLiveData<Boolean>()

    /** 当前 tab：AccountBookType.TYPE_INCOME 或 TYPE_LOAN，默认收支 */
    var dateType: Int = AccountBookType.TYPE_INCOME

    val dayAmount = MutableLiveData<AmountRespTO>()
    val monthAmount = MutableLiveData<AmountRespTO>()
    /** 欠款总额 */
    val loanTotal = MutableLiveData<LoanTotalMoneyVO>()

    /** 错误码 */
    val errorCode = MutableLiveData<Int>()
    /** 是否正在刷新 */
    val refreshing = MutableLiveData<Boolean>()
    /** 空状态 */
    val emptyState = MutableLiveData<Boolean>()
    private val refreshCount = MutableLiveData<Int>()

    /**
    加载流水现有的数据
     */
    fun loadDays() {
        // The blocking loader is only shown on the first load, while no list has been posted;
        // later reloads keep the old list on screen.
        if (categories.value == null) {
            setLoading(true)
        }
        accountBookRepository.loadIncomeExpenseDaysForShop(false, dateType, object : ResponseCallback<IncomeExpenseDaysResponseTO>(null) {
            override fun onSuccess(to: IncomeExpenseDaysResponseTO?) {
                val dayAmountVOs = to?.dayAmountVOs
                if (dayAmountVOs != null) {
                    val newList = dayAmountVOs.map {
                        AccountBookHomeCategory(it.day, it.dayIncomeAmount, it.dayExpensesAmount)
                    }.toList()
                    categories.value = newList
                    // With days present the loader is left on; AccountBookType turns it off once
                    // the first day's entries arrive.
                    if (newList.isNotEmpty()) {
                        loadDayDetails(newList.first(), false)
                    } else {
                        setLoading(false)
                        emptyState.value = true
                    }
                } else {
                    setLoading(false)
                    emptyState.value = true
                }
                // loading is a LiveData separate from setLoading and is cleared on every success,
                // whether or not days came back.
                loading.value = false
            }

            override fun onError(code: Int, msg: String) {
                emptyState.value = true
                loading.value = true
                showToast(msg)
                setLoading(false)
            }
        })
    }

    /**
     * Builds the day's range in the calendar's time zone: for a day stamped 14:30, start is
     * 00:00:00.000 and end is 23:59:59.000, because the milliseconds stay zero. The callback gets
     * this view model as its loading owner only when needRefresh is true.
     */
    fun loadDayDetails(categoryVO: AccountBookHomeCategory, needRefresh: Boolean) {
        val cal = DateTimeUtils.getCalendar()
        cal.setTimeInMillis(categoryVO.day)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val startTime = cal.getTimeInMillis()
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        val endTime = cal.getTimeInMillis()
        accountBookRepository.loadBookDetailPage(startTime, endTime, dateType, AccountBookType(this, needRefresh, categoryVO, if (needRefresh) this else null))
    }

    /**
     * 加载欠款总额
     */
    fun loadLoanTotal() {
        // The query takes the current time; loanTotal is set to null when the response or its VO
        // is missing.
        accountBookRepository.loadLoanTotalMoney(DateUtils.currentMillis(), object : ResponseCallback<LoanTotalMoneyTO>(null) {
            override fun onSuccess(to: LoanTotalMoneyTO?) {
                loanTotal.value = to?.loanTotalMoneyVO
            }

            override fun onError(code: Int, msg: String) {
                showToast(msg)
                emptyState.value = true
            }
        })
    }

    /**
     * 加载汇总金额，之前的汇总移到 dayAmount
     */
    fun loadMonthSummary() {
        accountBookRepository.loadIncomeExpenseDaysForGroup(true, object : ResponseCallback<IncomeExpenseDaysResponseTO>(null) {
            override fun onSuccess(to: IncomeExpenseDaysResponseTO?) {
                // The previous summary moves to dayAmount before the new one is stored, so
                // dayAmount is null after the first call and then holds the result before the
                // latest.
                dayAmount.value = monthAmount.value
                // Only the first entry of the response is read; a missing response, entry or field
                // counts as 0.
                monthAmount.value = AmountRespTO((to?.dayAmountVOs?.firstOrNull()?.dayIncomeAmount ?: 0L),
                        (to?.dayAmountVOs?.firstOrNull()?.dayExpensesAmount ?: 0L),
                        (to?.dayAmountVOs?.firstOrNull()?.bookkeepingIncomeAmout ?: 0L)
                )
            }

            override fun onError(code: Int, msg: String) {
                showToast(msg)
                emptyState.value = true
            }
        })
    }

    /**
     * The book types of the home tabs (income/expense, loans), and the callback that puts a day's
     * entries into its group: the group is then expanded (errorCode holds its index) and, when
     * asked to refresh, scrolled to.
     */
    class AccountBookType(
        private val viewModel: AccountBookHomeViewModel,
        private val needRefresh: Boolean,
        private val category: AccountBookHomeCategory,
        loadingViewModel: AccountBookHomeViewModel?
    ) : ResponseCallback<BookDetailResponseTO>(loadingViewModel) {
        /**
         * TYPE_INCOME and TYPE_LOAN are the values held by dateType; spendType and loanType return
         * them.
         */
        companion object {
            const val TYPE_INCOME = 0
            const val TYPE_LOAN = 1
            fun spendType(): Int = TYPE_INCOME
            fun loanType(): Int = TYPE_LOAN
        }

        /**
         * Stores the day's entries on the category, or an empty list if none came. If a list is
         * posted, the same list is assigned again so observers see the changed category. With no
         * list it returns before clearing the loader.
         */
        override fun onSuccess(data: BookDetailResponseTO?) {
            category.details = data?.bookDetails ?: emptyList()
            val list = viewModel.categories.value ?: return
            viewModel.categories.value = list
            viewModel.setLoading(false)
            // The index is -1 when indexOf finds no equal element.
            viewModel.errorCode.value = list.indexOf(category)
            if (needRefresh) {
                viewModel.refreshing.value = true
            }
        }

        override fun onError(code: Int, message: String?) {
            viewModel.setLoading(false)
            viewModel.showToast(message)
        }
    }
}
