/*
 * Drives the entry form through data binding and AccountEditViewModel. The view model owns the
 * entry being edited (getCurrentBookDetail), the category and account lists, and the saving flag.
 * The tab listener, category picker, account picker and date picker all change that shared
 * BookDetailTO in place. The bookDetail observer refills the whole form whenever a new entry
 * arrives. Saving is a sequence: check amount and category, fill a missing date, give the meter
 * model to saveCallback, set saving to true, then call saveBookDetail. When saving turns false,
 * the page closes or starts a fresh entry.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.AccountEditFragmentBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO
import com.sankuai.ngboss.mainfeature.accountbook.model.bean.ClassifyItem
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.ClassifyPickerDialog
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountEditViewModel
import com.sankuai.ngboss.ui.line.NGLineView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Records a new entry (action "add", on the tab "dealing": 0 income and expense, 1 loans) or edits
 * one (action "edit", "id"): amount, expense or income category and its sub-category, settlement
 * account, date, remark; then save, save and record another, or delete.
 */
class AccountEditFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Set in onInitBusinessView; reading it through getBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccountEditFragmentBinding
    /**
     * Passed to both createRule and saveBookDetail.
     */
    private var isEdit = false
    /**
     * Null when the argument is missing or not a number, because of toIntOrNull. It is kept so
     * that save-and-new restarts on the same tab.
     */
    private var dealing: Int? = null
    /** Save and record another: after the save the form starts over instead of closing. */
    private var saveAndNew = false

    /**
     * Returns AccountEditViewModel typed as BaseViewModel; editViewModel casts it back.
     */
    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(AccountEditViewModel::class.java)
    }

    private val editViewModel: AccountEditViewModel
        get() = viewModel as AccountEditViewModel

    fun getBinding(): AccountEditFragmentBinding = binding

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AccountEditFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's bindings reach this fragment's public methods.
        binding.setCallback(this)
        val args = arguments
        // A missing argument or any action other than "edit" counts as adding.
        isEdit = args?.getString("action") == "edit"
        dealing = args?.getString("dealing")?.toIntOrNull()
        // Null when adding or when the id doesn't parse.
        val id = args?.getString("id")?.toLongOrNull()
        setTitle(if (isEdit) "编辑账目" else "记一笔")
        binding.saveButton.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.deleteButton.visibility = if (isEdit) View.GONE else View.VISIBLE
        // Expense is tab 0 and income is tab 1; the observer selects tabs by these indexes.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(EXPENSE_TAB))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(INCOME_TAB))
        // Switching direction clears the category and sub-category, because they belong to the old
        // direction. Selecting a tab whose direction already matches, as the observer does after
        // loading, leaves them as they are.
        binding.tabLayout.addOnTabSelectedListener { tab ->
            val detail = editViewModel.getCurrentBookDetail()
            val direction = if (tab.text == INCOME_TAB) BookDetailTO.INTYPE else BookDetailTO.OUTTYPE
            if (detail.settlementDirection != direction) {
                detail.settlementDirection = direction
                detail.incomeExpenseCategoryId = 0
                detail.incomeExpenseCategoryName = ""
                detail.incomeExpenseRuleId = 0
                detail.incomeExpenseRuleName = ""
                showCategories(detail)
            }
        }
        // A tapped category goes to onCategoryPicked.
        binding.classifyView.mListener = { item -> onCategoryPicked(item) }
        binding.accountLine.setOnClickListener { pickAccount() }
        binding.dateLine.setOnClickListener { pickDate() }
        observe()
        editViewModel.createRule(id, isEdit, dealing)
        return binding.root
    }

    private fun observe() {
        editViewModel.bookDetail.observe(this, Observer { detail ->
            if (detail == null) {
                return@Observer
            }
            binding.setBookDetail(detail)
            // Syncs the tab with the entry's direction: income selects index 1, anything else
            // index 0.
            binding.tabLayout.getTabAt(if (detail.settlementDirection == BookDetailTO.INTYPE) 1 else 0)?.select()
            binding.expenseMeter.bind(detail)
            showCategories(detail)
        })
        editViewModel.saving.observe(this, Observer { saving ->
            if (saving != false) {
                return@Observer
            }
            if (saveAndNew) {
                // The next entry starts empty on the same tab.
                editViewModel.bookDetail.value = null
                // The fresh entry is created as an add with no id, keeping the same dealing.
                editViewModel.createRule(null, false, dealing)
            } else {
                finishPage()
            }
        })
    }

    /** The categories of the entry's direction, with its own selected. */
    private fun showCategories(detail: BookDetailTO) {
        // Null category names are shown as empty labels.
        val categories = categoriesOf(detail)
        binding.classifyView.setData(categories.map { ClassifyItem(it.id, it.name ?: "") })
        // Marks the entry's current category in the list.
        binding.classifyView.setSelectedId(detail.incomeExpenseCategoryId)
        binding.classifyView.scrollToSelected()
        binding.nameView.text = detail.incomeExpenseRuleName
    }

    private fun categoriesOf(detail: BookDetailTO): List<IncomeExpenseCategoryTO> {
        // Picks the list for the entry's direction; a list not yet loaded counts as empty.
        val list = if (detail.settlementDirection == BookDetailTO.INTYPE) editViewModel.incomeCategories.value else editViewModel.expenseCategories.value
        return list ?: emptyList()
    }

    /** A category picked: its sub-categories are offered next, and one can be made there. */
    private fun onCategoryPicked(item: ClassifyItem) {
        val detail = editViewModel.getCurrentBookDetail()
        // A picked id that isn't in the current direction's list is ignored.
        val category = categoriesOf(detail).firstOrNull { it.id == item.classifyId } ?: return
        // The view model keeps the picked category.
        editViewModel.selectedCategory = category
        // Picking another category clears the sub-category. Picking the same one again keeps it;
        // for example, re-tapping category 5 keeps its sub-category.
        if (detail.incomeExpenseCategoryId != item.classifyId) {
            detail.incomeExpenseRuleId = 0
            detail.incomeExpenseRuleName = ""
            binding.nameView.text = ""
        }
        detail.incomeExpenseCategoryId = item.classifyId
        detail.incomeExpenseCategoryName = item.classifyName
        detail.incomeExpenseCategoryUrl = category.imgUrl ?: ""
        val dialog = ClassifyPickerDialog(requireContext())
        dialog.setTitle(item.classifyName)
        val subs = category.rules ?: emptyList()
        dialog.showFooter("新建子类目")
        // Null ids map to 0 and null names to empty. The entry's current sub-category is passed as
        // the selection, with id 0 when none is chosen.
        dialog.setItems(subs.map { ClassifyItem(it.id ?: 0, it.name ?: "") },
                ClassifyItem(detail.incomeExpenseRuleId, detail.incomeExpenseRuleName))
        dialog.setOnItemSelected { sub ->
            detail.incomeExpenseRuleId = sub.classifyId
            detail.incomeExpenseRuleName = sub.classifyName
            binding.nameView.text = sub.classifyName
            dialog.dismiss()
        }
        dialog.setOnAddClick {
            dialog.dismiss()
            // The typed name goes to createRuleCategory once it passes askName's empty check.
            askName("新建子类目") { editViewModel.createRuleCategory(it) }
        }
        dialog.show()
    }

    private fun pickAccount() {
        val detail = editViewModel.getCurrentBookDetail()
        val dialog = ClassifyPickerDialog(requireContext())
        dialog.setTitle("结算账户")
        dialog.showFooter("新建结算账户")
        // Accounts not loaded yet show an empty list. The current account is passed as the
        // selection, with a null name shown as empty.
        dialog.setItems((editViewModel.accounts.value ?: emptyList()).map { ClassifyItem(it.id ?: 0, it.settlementModeName ?: "") },
                ClassifyItem(detail.bookRuleId, detail.bookRuleName ?: ""))
        dialog.setOnItemSelected { account ->
            detail.bookRuleId = account.classifyId
            detail.bookRuleName = account.classifyName
            binding.accountLine.setText(account.classifyName)
            dialog.dismiss()
        }
        dialog.setOnAddClick {
            dialog.dismiss()
            askName("新建结算账户") { editViewModel.createAccount(it) }
        }
        dialog.show()
    }

    private fun pickDate() {
        val detail = editViewModel.getCurrentBookDetail()
        val calendar = Calendar.getInstance()
        // A time of 0 or less means no date yet, so the picker opens on today.
        if (detail.businessOptTime > 0) {
            calendar.timeInMillis = detail.businessOptTime
        }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            // The date is stored as an eight-digit yyyyMMdd string; the entry's own setter
            // converts it.
            detail.setBusinessOptTimeStr(SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.time))
            binding.dateLine.setText(detail.getBusinessOptTimeStr())
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun askName(title: String, onName: (String) -> Unit) {
        val input = EditText(requireContext())
        android.app.AlertDialog.Builder(requireContext()).setTitle(title).setView(input)
                .setPositiveButton("确定") { _, _ ->
                    val name = input.text.toString().trim()
                    // A blank name shows a toast and skips the callback.
                    if (name.isEmpty()) showToast("请输入名称") else onName(name)
                }
                .setNegativeButton("取消", null).show()
    }

    /**
     * An optional row's "add" label was tapped: the label gives way to its row (settlement account,
     * date, business operator or share months).
     */
    fun updateRowVisibility(label: View, visible: Boolean) {
        // Maps each label to its row; any label not listed maps to the month row.
        val row: NGLineView = when (label) {
            binding.titleView -> binding.accountLine
            binding.amountView -> binding.dateLine
            binding.nameView -> binding.businessOperatorLine
            else -> binding.monthLine
        }
        // The name label stays visible; other labels hide while their row shows.
        if (label !== binding.nameView) {
            label.visibility = if (visible) View.GONE else View.VISIBLE
        }
        row.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun saveBook() {
        // The saving observer reads this flag to decide between closing and restarting.
        saveAndNew = false
        save()
    }

    fun saveAndNew() {
        saveAndNew = true
        save()
    }

    private fun save() {
        val detail = editViewModel.getCurrentBookDetail()
        // An amount of 0 or less blocks saving.
        if (detail.tradeOrderAmount <= 0) {
            showToast("请输入金额")
            return
        }
        // 0 means no category is picked, for example after switching tabs.
        if (detail.incomeExpenseCategoryId == 0L) {
            showToast("请选择类目")
            return
        }
        if (detail.businessOptTime == 0L) {
            // An entry without a date is saved with the current time.
            detail.businessOptTime = detail.getNowMills()
        }
        // The meter model must be handed over before saveBookDetail runs, which is why this comes
        // first.
        editViewModel.saveCallback.value = binding.expenseMeter.currentModel()
        // The observer skips true; only a later false finishes or restarts the page.
        editViewModel.saving.value = true
        editViewModel.saveBookDetail(isEdit)
    }

    fun deleteBook() {
        ConfirmDialog.builder()
                .setTitle("删除账目")
                .setMessage("删除后不可恢复，确定删除吗？")
                .setCancelText("取消")
                .setConfirmText("删除")
                .setCancelListener { it.dismiss() }
                .setConfirmListener { dialog ->
                    dialog.dismiss()
                    // Deletion runs only after the user confirms.
                    editViewModel.deleteBook()
                }
                .create(activity)
                .show()
    }

    companion object {
        /**
         * The tab listener compares these texts to pick a direction, so the tab labels must match
         * them exactly.
         */
        private const val EXPENSE_TAB = "支出"
        private const val INCOME_TAB = "收入"
    }
}
