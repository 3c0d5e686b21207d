/*
 * Holds the state of the screen that adds, edits or deletes an account book entry. That state
 * covers the entry itself, its category and sub-category lists, users, settlement accounts and
 * status flags, all as LiveData. Each request method passes the repository a callback object built
 * with this view model. Saving takes the current entry, lets the ExpenseModel in saveCallback fill
 * it, then sends it. broadcastFrom lets code outside the class announce the update to other pages.
 */
package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage
import com.sankuai.ngboss.knb.JsHandler.KnbBroadcastUtils
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookUserTO
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountTO
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.CreateRuleCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.model.ExpenseModel
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseSubCategoryTO

class AccountEditViewModel : StateViewModel() {
    companion object {
        /**
         * 通知其它页面流水已更新
         */
        fun broadcastFrom(accountEditViewModel: AccountEditViewModel) {
            accountEditViewModel.broadcastBillingUpdated()
        }
    }

    /** 当前流水详情 */
    val bookDetail = MutableLiveData<BookDetailTO>()
    private val repository = AccountBookRepository()

    /** 收入类别列表 */
    val incomeCategories = MutableLiveData<List<IncomeExpenseCategoryTO>>()

    /** 支出类别列表 */
    val expenseCategories = MutableLiveData<List<IncomeExpenseCategoryTO>>()

    /** 子类别列表 */
    val subCategories = MutableLiveData<List<IncomeExpenseSubCategoryTO>>()

    /** 账目列表 */
    val bookRuleNames = MutableLiveData<List<String>>()

    /** 用户列表 */
    val users = MutableLiveData<List<AccountBookUserTO>>()

    /** 结算方式账户列表 */
    val accounts = MutableLiveData<List<AccountTO>>()

    /** 错误码 */
    val errorCode = MutableLiveData<Int>()

    /** 保存中 */
    val saving = MutableLiveData<Boolean>()

    /** 正在加载 */
    val loading = MutableLiveData<Boolean>()

    /** 保存回调 */
    val saveCallback = MutableLiveData<ExpenseModel>()

    var selectedCategory: IncomeExpenseCategoryTO? = null

    /**
     * 当前流水详情，为空时返回一个新的默认对象
     */
    fun getCurrentBookDetail(): BookDetailTO {
        // When no entry is posted, a fresh object is returned on every call, so changes made to it
        // are not kept between calls.
        return bookDetail.value ?: BookDetailTO()
    }

    fun createRule(subCategoryId: Long?, isEdit: Boolean, currentBookAction: Int?) {
        repository.loadBookDetailCombined(subCategoryId, currentBookAction, BookDetailCallback(this, isEdit))
    }


    /**
     * bookRule-结算方式账户列表中取默认值“现金”或“人民币”的id
     */
    fun applyDefaultSettlementRule(bookDetailTO: BookDetailTO) {
        // Picks the first account named either "现金" or "人民币", in list order. With no accounts or
        // no match, the entry is left unchanged. A matching account must have a non-null id.
        val accountlist = accounts.value ?: ArrayList<AccountTO>()
        for (itemAccount in accountlist) {
            if (itemAccount.settlementModeName == "现金"
                    || itemAccount.settlementModeName == "人民币") {
                bookDetailTO.bookRuleId = itemAccount.id!!
                bookDetailTO.bookRuleName = itemAccount.settlementModeName
                break
            }
        }
    }

    /**
     * 添加流水 并回调
     */
    fun saveBookDetail(isEdit: Boolean) {
        val saveBookDetailTo = getCurrentBookDetail()
        // The ExpenseModel fills in the entry before sending; if saveCallback is unset, the entry
        // is sent as it is.
        saveCallback.value?.prepareBookDetail(saveBookDetailTo)
        repository.addBookDetail(saveBookDetailTo, SaveBookDetailCallback(this, isEdit))
    }

    /**
     * 删除当前流水
     */
    fun deleteBook() {
        // Requires a posted entry with a non-null id; otherwise the !! throws before any request
        // is made.
        repository.deleteBookDetail(getCurrentBookDetail().id!!, DeleteBookCallback(this))
    }


    fun removeBookRule(currentBookAction: Long) {
        repository.loadIncomeExpenseSubCategories(currentBookAction, RemoveBookRuleCallback(this))
    }

    /**
     * 在选中的类别下新建子类别
     */
    fun createRuleCategory(subCategoryName: String) {
        // selectedCategory must be set first; the new sub-category is created under its id.
        val incomeExpenseCategoryTO = selectedCategory!!
        repository.createRuleCategory(CreateRuleCategoryTO(incomeExpenseCategoryTO.id, subCategoryName), CreateRuleCategoryCallback(this, subCategoryName))
    }


    /**
     * 新建结算方式
     */
    fun createAccount(accountName: String) {
        repository.createAccount(AccountTO(null, accountName, 1, null), CreateAccountCallback(this, accountName))

    }

    fun loadUsers() {
        repository.loadAccountList(LoadUsersCallback(this))
    }

    /**
     * 通过 KNB 广播通知其它页面流水已更新
     */
    private fun broadcastBillingUpdated() {
        val msg = BroadcastMessage()
        msg.setAction("erpbosspro.billingBookUpdated")
        KnbBroadcastUtils.send(msg)
    }

}
