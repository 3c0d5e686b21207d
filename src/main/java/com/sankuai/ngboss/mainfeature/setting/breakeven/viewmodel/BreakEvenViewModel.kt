/*
 * Loads the break-even setting, shapes it for the page and saves an edited setting back. loadData
 * hands the answer to FetchConfigCallback, and updateBreakEvenConfig builds the head and the cost
 * rows from a loaded setting, keeping that setting in initialConfig and the first recommendation
 * choice in initialRecommendSelected for later comparison. fetchBookExpenses stores the categories
 * on the current head, so updateBreakEvenConfig must have run first. The cost list is changed only
 * by replacing the LiveData value with a new list. saveConfig shows the server's message on
 * failure, and on success shows a toast and closes the page.
 */
package com.sankuai.ngboss.mainfeature.setting.breakeven.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BEPConfigTO
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenApi
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenExpense
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenHeaderVO
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenIncomeExpenseCategory
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.ToastPosition
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The break-even page: the list head (recommendation, chosen mode and rate, account-book
 * categories), the costs added by hand, and the setting as loaded, to tell unsaved changes.
 */
class BreakEvenViewModel : StateViewModel() {

    companion object {
        /** Ends a fetch, whatever its result: the page shows its content. */
        fun onFetchConfigFinished(viewModel: BreakEvenViewModel) {
            viewModel.setState(STATE_CONTENT)
        }
    }

    /**
     * Created once per view model; each of the three calls builds its request from it.
     */
    private val api: BreakEvenApi = NetworkManager.getService(BreakEvenApi::class.java)

    private val headerData = MutableLiveData<BreakEvenHeaderVO>()
    private val expenseData = MutableLiveData<List<BreakEvenExpense>>()
    private val selectedBookExpenses = MutableLiveData<List<BreakEvenIncomeExpenseCategory>>()
    /**
     * Becomes true each time categories arrive, which tells the page to open the picker.
     */
    private val bookExpenseSelectEvent = MutableLiveData<Boolean>()
    /**
     * An empty setting until the first load replaces it.
     */
    private var initialConfig = BEPConfigTO()
    private var initialRecommendSelected = false

    fun headerData() = headerData

    fun expenseData() = expenseData

    fun selectedBookExpenses() = selectedBookExpenses

    fun bookExpenseSelectEvent() = bookExpenseSelectEvent

    fun initialConfig() = initialConfig

    fun initialRecommendSelected() = initialRecommendSelected

    fun loadData() {
        api.getBreakEvenConfig()
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchConfigCallback(this))
    }

    /** Takes the loaded setting as the page's state and as the base for unsaved changes. */
    fun updateBreakEvenConfig(config: BEPConfigTO) {
        // The head below shares the same suggestion and config objects, so a change to
        // header.breakEvenConfig is also seen through initialConfig.
        initialConfig = config
        val suggest = config.suggestBreakEvenConfig
        val header = BreakEvenHeaderVO()
        header.suggestBreakEvenConfig = suggest
        header.breakEvenConfig = config.breakEvenConfig
        // A missing suggestion or rate counts as 0, so for example a null suggestion leaves the
        // recommendation off.
        header.recommendEnabled = (suggest?.suggestMarginRate ?: 0) > 0
        // Selected only when a recommendation exists and the saved margin type is not the manual
        // one.
        header.recommendSelected = header.recommendEnabled &&
                config.breakEvenConfig?.marginType != ToastPosition.MANUAL.value
        // The stored rate's text, the same form InputRateWatcher writes back; null when no rate is
        // saved.
        header.inputRate = config.breakEvenConfig?.marginRate?.toString()
        // toList builds a separate list, so changing the head's list leaves the loaded setting's
        // list as it was.
        header.bookExpenseList = config.breakEvenIncomeExpenseCategories?.toList() ?: ArrayList()
        initialRecommendSelected = header.recommendSelected
        headerData.value = header
        // Each row is copied, so edits to a row do not alter initialConfig's rows; no saved costs
        // gives an empty list.
        expenseData.value = config.breakEvenExpense?.map { it.copy() }?.toMutableList() ?: ArrayList()
    }

    /** Loads the account book's expense categories, then asks the page to let the user pick. */
    fun fetchBookExpenses() {
        api.getExpenseCategories()
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<BreakEvenIncomeExpenseCategory>>(this) {
                override fun onSuccess(data: List<BreakEvenIncomeExpenseCategory>?) {
                    // A null or empty answer shows a toast and fires no select event.
                    if (data.isNullOrEmpty()) {
                        showToast("记账本中暂无支出分类")
                        return
                    }
                    headerData.value?.allBookExpenseList = data
                    bookExpenseSelectEvent.value = true
                }

                override fun onFailure(code: Int, message: String?) {
                    showToast(message)
                }
            })
    }

    fun saveConfig(config: BEPConfigTO) {
        api.saveBreakEvenConfig(config)
            .compose(RxTransformer.handleResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NetBooleanResponse>(this) {
                override fun onSuccess(data: NetBooleanResponse?) {
                    showToast("保存成功")
                    // The page closes only after a successful save; a failure keeps it open with
                    // the message.
                    close()
                }

                override fun onFailure(code: Int, message: String?) {
                    showToast(message)
                }
            })
    }

    /** Adds an empty row at the end for the user to fill. */
    fun addExpense() {
        // Plus builds a new list, so observers receive a changed value; with no list yet the row
        // starts a new one.
        expenseData.value = (expenseData.value ?: ArrayList()) + BreakEvenExpense()
    }

    fun deleteExpense(expense: BreakEvenExpense) {
        // With no list loaded there is nothing to delete.
        val list = expenseData.value ?: return
        // Rows are data classes: the very row is removed, not the first equal one.
        expenseData.value = list.filter { it !== expense }
    }
}
