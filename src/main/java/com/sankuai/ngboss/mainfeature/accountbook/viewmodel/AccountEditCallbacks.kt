/*
 * Response callbacks that write server replies into AccountEditViewModel's LiveData, so the edit
 * page only observes the view model. Each is built per request with the view model, plus the edit
 * flag or the typed name where needed, and hands the view model to ResponseCallback. The load
 * callback fills the pick lists before it publishes bookDetail. The create callbacks first update
 * a list and then the entry, so both show the new item.
 */
package com.sankuai.ngboss.mainfeature.accountbook.viewmodel

import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountTO
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailBundle
import com.sankuai.ngboss.mainfeature.accountbook.model.CreateRespTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseSubCategoryTO
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

/**
 * The entry and everything its form picks from. A new entry (not isEdit) starts on the default
 * settlement account; an edited one keeps its category selected.
 */
class BookDetailCallback(private val viewModel: AccountEditViewModel, private val isEdit: Boolean) : ResponseCallback<BookDetailBundle>(viewModel) {
    override fun onSuccess(data: BookDetailBundle?) {
        // A null bundle counts as a failure: loading ends and errorCode -1 marks it.
        if (data == null) {
            viewModel.loading.value = false
            viewModel.errorCode.value = -1
            return
        }
        viewModel.incomeCategories.value = data.incomeExpenseCategoryList.incomeCategories ?: emptyList()
        viewModel.expenseCategories.value = data.incomeExpenseCategoryList.expenseCategories ?: emptyList()
        viewModel.accounts.value = data.accountList
        viewModel.users.value = data.accountBookUserList
        viewModel.bookRuleNames.value = data.accountBookCommentList
        val detail = data.bookDetail
        // Runs on the detail before bookDetail is set, so the detail observers receive already
        // carries the default.
        if (!isEdit) {
            viewModel.applyDefaultSettlementRule(detail)
        }
        // Income categories are searched before expense ones and the first id match wins; no match
        // leaves selectedCategory null and the sub-category list empty.
        val categories = (viewModel.incomeCategories.value ?: emptyList()) + (viewModel.expenseCategories.value ?: emptyList())
        viewModel.selectedCategory = categories.firstOrNull { it.id == detail.incomeExpenseCategoryId }
        viewModel.subCategories.value = viewModel.selectedCategory?.rules ?: emptyList()
        // bookDetail is set after the lists and the selection, so its observers find them already
        // filled.
        viewModel.bookDetail.value = detail
        viewModel.loading.value = false
    }

    override fun onError(code: Int, message: String?) {
        viewModel.loading.value = false
        viewModel.errorCode.value = code
        viewModel.showToast(message)
    }
}

/** The entry was saved: other pages are told, and saving ends (false). */
class SaveBookDetailCallback(private val viewModel: AccountEditViewModel, private val isEdit: Boolean) : ResponseCallback<BooleanApiResponse>(viewModel) {
    override fun onSuccess(data: BooleanApiResponse?) {
        AccountEditViewModel.broadcastFrom(viewModel)
        viewModel.showToast(if (isEdit) "修改成功" else "保存成功")
        // saving is reset only here; onError shows the message and sets errorCode but leaves
        // saving as it was.
        viewModel.saving.value = false
    }

    override fun onError(code: Int, message: String?) {
        viewModel.showToast(message)
        viewModel.errorCode.value = code
    }
}

/** The entry was deleted: other pages are told and the page closes. */
class DeleteBookCallback(private val viewModel: AccountEditViewModel) : ResponseCallback<BooleanApiResponse>(viewModel) {
    override fun onSuccess(data: BooleanApiResponse?) {
        AccountEditViewModel.broadcastFrom(viewModel)
        viewModel.close()
    }
}

/** The sub-categories of the category picked. */
class RemoveBookRuleCallback(private val viewModel: AccountEditViewModel) : ResponseCallback<List<IncomeExpenseSubCategoryTO>>(viewModel) {
    override fun onSuccess(data: List<IncomeExpenseSubCategoryTO>?) {
        viewModel.subCategories.value = data ?: emptyList()
    }
}

/** A sub-category made inline joins the list and becomes the entry's. */
class CreateRuleCategoryCallback(private val viewModel: AccountEditViewModel, private val name: String) : ResponseCallback<CreateRespTO>(viewModel) {
    override fun onSuccess(data: CreateRespTO?) {
        // With no category selected, the new sub-category is not added to the page.
        val category = viewModel.selectedCategory ?: return
        // The rank is the list's current size, so the new rule goes last; for example, with three
        // rules it gets rank 3. A null id in the reply leaves the entry's rule id at 0.
        val created = IncomeExpenseSubCategoryTO(data?.id, name, category.id, category.rules?.size ?: 0)
        category.rules = (category.rules ?: emptyList()) + created
        viewModel.subCategories.value = category.rules
        val detail = viewModel.getCurrentBookDetail()
        detail.incomeExpenseRuleId = created.id ?: 0
        detail.incomeExpenseRuleName = name
        viewModel.bookDetail.value = detail
    }
}

/** A settlement account made inline joins the list and becomes the entry's. */
class CreateAccountCallback(private val viewModel: AccountEditViewModel, private val name: String) : ResponseCallback<CreateRespTO>(viewModel) {
    override fun onSuccess(data: CreateRespTO?) {
        // The new account is built locally and appended last, so the list is not reloaded.
        val created = AccountTO(data?.id, name, 1, null)
        viewModel.accounts.value = (viewModel.accounts.value ?: emptyList()) + created
        val detail = viewModel.getCurrentBookDetail()
        detail.bookRuleId = created.id ?: 0
        detail.bookRuleName = name
        viewModel.bookDetail.value = detail
    }
}

/** The settlement accounts. */
class LoadUsersCallback(private val viewModel: AccountEditViewModel) : ResponseCallback<List<AccountTO>>(viewModel) {
    override fun onSuccess(data: List<AccountTO>?) {
        viewModel.accounts.value = data ?: emptyList()
    }
}
