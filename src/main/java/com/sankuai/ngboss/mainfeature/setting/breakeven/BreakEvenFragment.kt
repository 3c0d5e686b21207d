/*
 * Edits a break-even setting on one scrolling list: a header row holding the mode, margin rate and
 * chosen book-expense categories, followed by one row per manual expense. The view model's
 * LiveData feeds three observers, and each of them rebuilds the whole list through buildItems.
 * Saving builds a BEPConfigTO from the header and the manual rows, drops blank rows, validates,
 * and then hands the result to the view model. Three flags carry state between handlers:
 * scrollToNewItem links adding to the next list refresh, and saveInProgress and leaveConfirmed
 * steer the back-press check against the initial config.
 */
package com.sankuai.ngboss.mainfeature.setting.breakeven

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.BaseBreakEvenBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BEPConfigTO
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenConfig
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenExpense
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenHeaderVO
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenIncomeExpenseCategory
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.ToastPosition
import com.sankuai.ngboss.mainfeature.setting.breakeven.view.BreakEvenExpenseViewBinder
import com.sankuai.ngboss.mainfeature.setting.breakeven.view.BreakEvenHeaderViewBinder
import com.sankuai.ngboss.mainfeature.setting.breakeven.viewmodel.BreakEvenViewModel
import com.sankuai.ngboss.ui.select.SelectState
import me.drakeet.multitype.MultiTypeAdapter
import java.text.MessageFormat

class BreakEvenFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: BaseBreakEvenBinding
    private val adapter = MultiTypeAdapter()
    /**
     * Set by addManualExpense just before addExpense, and cleared by the next non-null
     * expense-list update, which scrolls to the last row once.
     */
    private var scrollToNewItem = false
    /**
     * Set only after validation passes, so the next back press skips the unsaved-changes check and
     * clears the flag again.
     */
    private var saveInProgress = false
    /**
     * Once true it is never reset in this class, and every later back press returns false without
     * checking for changes.
     */
    private var leaveConfirmed = false

    /**
     * Every later cast of viewModel to BreakEvenViewModel depends on the view model being this
     * type.
     */
    override fun obtainViewModel(): BaseViewModel = createBreakEvenViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding must exist before setupContent, which reads binding.recyclerView.
        binding = com.sankuai.ngboss.databinding.BaseBreakEvenBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setBreakEven(this)
        setupContent()
        observeViewModel()
        return binding.root
    }

    /**
     * ViewModelProviders scopes the model to this fragment, so repeated lookups return the same
     * instance.
     */
    protected fun createBreakEvenViewModel(): BreakEvenViewModel {
        val model = ViewModelProviders.of(this).get(BreakEvenViewModel::class.java)
        return model
    }

    // SPEC: 初始化标题、适配器注册、列表设置，并触发首次数据加载
    private fun setupContent() {
        setTitle(ResourceUtils.getString(R.string.ng_break_even_settings_title))
        val expenseBinder = BreakEvenExpenseViewBinder()
        // The row's action goes through confirmDeleteExpense, which decides whether a dialog is
        // needed.
        expenseBinder.setOnActionListener { expense -> confirmDeleteExpense(expense) }
        val headerBinder = BreakEvenHeaderViewBinder()
        // Header clicks are dispatched by view id, and ids other than these two are ignored.
        headerBinder.onClickListener = { v ->
            when (v.id) {
                R.id.tv_book_expense_name -> openBookExpenseSelector()
                R.id.tv_add_manual_fee -> addManualExpense()
            }
        }
        // The registrations must cover both item classes that buildItems emits, the header VO and
        // the expenses.
        adapter.register(BreakEvenExpense::class.java, expenseBinder)
        adapter.register(BreakEvenHeaderVO::class.java, headerBinder)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.addItemDecoration(ItemDecorationFactory.create())
        (viewModel as BreakEvenViewModel).loadData()
    }

    // SPEC: 观察账面成本选择事件、已选账面成本项及手动成本，将其刷新到列表数据
    private fun observeViewModel() {
        (viewModel as BreakEvenViewModel).bookExpenseSelectEvent().observe(this, Observer<Boolean>({ event -> showBookExpenseSelectDialog(event) }))
        (viewModel as BreakEvenViewModel).selectedBookExpenses().observe(this, Observer<List<BreakEvenIncomeExpenseCategory>>({ list -> updateBookExpenseList(list) }))
        (viewModel as BreakEvenViewModel).expenseData().observe(this, Observer<List<BreakEvenExpense>>({ list -> onExpenseListUpdated(list) }))
        // The first build also seeds empty header and expense values when the view model has none.
        adapter.setItems(buildItems())
    }

    // SPEC: 打开账面成本选择页面，确认后更新已选账面成本项列表
    private fun showBookExpenseSelectDialog(event: Boolean?) {
        // Only a null event is ignored, and the Boolean value itself is never inspected.
        if (event == null) return
        val vo = (viewModel as BreakEvenViewModel).headerData().value ?: return
        val allItems = vo.allBookExpenseList
        // No selector page opens when there are no categories to choose from.
        if (allItems == null || allItems.isEmpty()) return
        val fragment = startPage(SelectFragment::class.java, null) as SelectFragment
        val select = SelectState<BreakEvenIncomeExpenseCategory>()
        select.setItems(allItems)
        // With nothing chosen yet, every category starts checked; for example, 3 available and 0
        // chosen gives 3 checked.
        if (CollectionUtils.isEmpty((viewModel as BreakEvenViewModel).headerData().value?.bookExpenseList)) {
            select.setSelectedItems(allItems)
        } else {
            select.setSelectedItems((viewModel as BreakEvenViewModel).headerData().value?.bookExpenseList)
        }
        fragment.setSelectData(select, "请勾选固定成本费用项")
        fragment.setMultiSelect(true)
        // Confirming writes to selectedBookExpenses, and its observer, updateBookExpenseList,
        // copies the choice into the header and redraws.
        fragment.setConfirmListener { (viewModel as BreakEvenViewModel).selectedBookExpenses().value = select.selectedItems.toMutableList() }
    }

    // SPEC: 账面成本选择结果同步到表头并刷新适配器
    private fun updateBookExpenseList(list: List<BreakEvenIncomeExpenseCategory>?) {
        // A null selection is treated as empty, which clears the header's chosen categories.
        val newList = list ?: ArrayList()
        val headerVO = (viewModel as BreakEvenViewModel).headerData().value
        // If there is no header, buildItems creates a fresh one, so this selection is not kept on
        // it.
        if (headerVO != null) {
            headerVO.bookExpenseList = newList
        }
        adapter.setItems(buildItems())
        adapter.notifyDataSetChanged()
    }

    // SPEC: 手动成本列表变更时重建列表，新增后滚动到末尾
    private fun onExpenseListUpdated(list: List<BreakEvenExpense>?) {
        // A null list leaves the adapter untouched and keeps any pending scroll request.
        if (list != null) {
            adapter.setItems(buildItems())
            adapter.notifyDataSetChanged()
            if (scrollToNewItem) {
                scrollToNewItem = false
                // The header occupies position 0, so with 3 expenses the count is 4 and the scroll
                // target is 3, the newest row.
                binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1)
            }
        }
    }

    // SPEC: 构建RecyclerView列表项，包含表头与成本列表
    private fun buildItems(): MutableList<Any> {
        // The order is the header first, then the expenses in list order, so the expense at index
        // i sits at adapter position i+1.
        val items = ArrayList<Any>()
        if ((viewModel as BreakEvenViewModel).headerData().value == null) {
            (viewModel as BreakEvenViewModel).headerData().value = BreakEvenHeaderVO()
        }
        if ((viewModel as BreakEvenViewModel).expenseData().value == null) {
            (viewModel as BreakEvenViewModel).expenseData().value = ArrayList()
        }
        val headerVO = (viewModel as BreakEvenViewModel).headerData().value
        if (headerVO != null) {
            items.add(headerVO)
        }
        val expenseList = (viewModel as BreakEvenViewModel).expenseData().value
        if (expenseList != null) {
            items.addAll(expenseList)
        }
        // manualSize is refreshed on every build; for example, 2 expense rows gives 2, and a
        // missing list gives 0.
        val headerVO2 = (viewModel as BreakEvenViewModel).headerData().value
        if (headerVO2 != null) {
            val list = (viewModel as BreakEvenViewModel).expenseData().value
            headerVO2.manualSize = if (list != null) list.size else 0
        }
        return items
    }

    // SPEC: 点击账面成本项，记录埋点并交由ViewModel处理
    private fun openBookExpenseSelector() {
        Statistics2.logClick("b_eco_kw5x772i_mc", getPageCid())
        (viewModel as BreakEvenViewModel).fetchBookExpenses()
    }

    // SPEC: 根据推荐或手动模式组装保本配置，过滤空的手动成本项，校验通过后保存
    fun saveBreakEvenConfig(view: View) {
        val breakEvenConfig = BreakEvenConfig()
        val headerVO = (viewModel as BreakEvenViewModel).headerData().value
        val useRecommend = headerVO?.recommendSelected == true
        // The recommend mode takes the suggested rate, and a missing suggestion leaves the rate
        // null, which validation then rejects.
        if (useRecommend) {
            breakEvenConfig.marginType = ToastPosition.RECOMMEND.value
            val suggestConfig = (viewModel as BreakEvenViewModel).headerData().value?.suggestBreakEvenConfig
            breakEvenConfig.marginRate = if (suggestConfig != null) suggestConfig.suggestMarginRate else null
        } else {
            breakEvenConfig.marginType = ToastPosition.MANUAL.value
            // The manual mode converts the typed rate with NgPriceUtils.parseToFen using 100, then
            // narrows it to Int.
            breakEvenConfig.marginRate = NgPriceUtils.parseToFen((viewModel as BreakEvenViewModel).headerData().value?.inputRate, 100).toInt()
        }
        // Cost and turnover come from the suggested config in both modes, defaulting to 0.
        breakEvenConfig.cost = (viewModel as BreakEvenViewModel).headerData().value?.suggestBreakEvenConfig?.suggestMarginCost ?: 0L
        breakEvenConfig.turnover = (viewModel as BreakEvenViewModel).headerData().value?.suggestBreakEvenConfig?.suggestMarginTurnOver ?: 0L
        val bookList = (viewModel as BreakEvenViewModel).headerData().value?.bookExpenseList ?: ArrayList()
        // A row is dropped only when its name is empty and its cost is at most 0; for example, a
        // row with an empty name and cost 5 is kept.
        val filteredExpenses = (viewModel as BreakEvenViewModel).expenseData().value?.filter { expense ->
            val cost = expense.cost ?: 0L
            !(expense.name.isNullOrEmpty() && cost <= 0L)
        } ?: ArrayList()
        (viewModel as BreakEvenViewModel).expenseData().value = filteredExpenses.toMutableList()
        val bepConfig = BEPConfigTO()
        bepConfig.suggestBreakEvenConfig = (viewModel as BreakEvenViewModel).headerData().value?.suggestBreakEvenConfig
        bepConfig.breakEvenConfig = breakEvenConfig
        bepConfig.breakEvenIncomeExpenseCategories = bookList
        bepConfig.breakEvenExpense = filteredExpenses.toMutableList()
        if (!validateConfig(bepConfig)) return
        saveInProgress = true
        (viewModel as BreakEvenViewModel).saveConfig(bepConfig)
    }

    // SPEC: 校验利润率范围与保存内容是否为空，并检查手动成本是否无效或重复
    private fun validateConfig(config: BEPConfigTO): Boolean {
        val marginRate = config.breakEvenConfig?.marginRate
        // The accepted range is 1 to 9999 inclusive, and a null rate fails.
        if (marginRate == null || marginRate < 1 || marginRate > 9999) {
            showToast(getString(R.string.ng_break_even_gross_profit_tip))
            return false
        }
        val useRecommend = (viewModel as BreakEvenViewModel).headerData().value?.recommendSelected == true
        // In recommend mode both the manual expenses and the book categories are passed to
        // isAllEmpty, so either kind of entry can count.
        if (useRecommend && CollectionUtils.isAllEmpty(config.breakEvenExpense, config.breakEvenIncomeExpenseCategories)) {
            showToast(getString(R.string.ng_break_even_save_tip))
            return false
        }
        // In manual mode only the manual expenses are checked, so book categories alone do not
        // count.
        if (!useRecommend && CollectionUtils.isAllEmpty(config.breakEvenExpense)) {
            showToast(getString(R.string.ng_break_even_save_tip))
            return false
        }
        // checkDuplicateNames reads expenseData, which already holds the filtered list from
        // saveBreakEvenConfig.
        return checkDuplicateNames()
    }

    // SPEC: 比较建议模式、利润率配置、账面成本项及手动成本与初始数据的差异
    private fun hasUnsavedChanges(): Boolean {
        val headerVO = (viewModel as BreakEvenViewModel).headerData().value
        // A missing header, or a mode different from the initial one, counts as a change.
        val modeChanged = !(headerVO != null && (viewModel as BreakEvenViewModel).initialRecommendSelected() == headerVO.recommendSelected)
        if (modeChanged) return true
        // The rate is compared only outside recommend mode; for example, text such as "30.5"
        // parses to null and differs from a stored 30.
        if (headerVO == null || !headerVO.recommendSelected) {
            val currentRate = headerVO?.breakEvenConfig?.marginRate
            val inputRate = headerVO?.inputRate?.toIntOrNull()
            if (currentRate != inputRate) return true
        }
        val currentBook = headerVO?.bookExpenseList ?: ArrayList()
        val initialBook = (viewModel as BreakEvenViewModel).initialConfig().breakEvenIncomeExpenseCategories
        // Null lists on either side are compared as empty lists.
        if (!CollectionUtils.isEqual(initialBook ?: ArrayList(), currentBook)) return true
        val currentExpenses = (viewModel as BreakEvenViewModel).expenseData().value ?: ArrayList()
        val initialExpenses = (viewModel as BreakEvenViewModel).initialConfig().breakEvenExpense
        return !CollectionUtils.isEqual(initialExpenses ?: ArrayList(), currentExpenses)
    }

    // SPEC: 点击删除，已命名项弹出确认对话框，空项直接删除
    private fun confirmDeleteExpense(expense: BreakEvenExpense?) {
        if (expense == null) return
        // Unnamed rows are deleted without asking for confirmation.
        if (expense.name.isNullOrEmpty()) {
            (viewModel as BreakEvenViewModel).deleteExpense(expense)
            return
        }
        ConfirmDialog.builder()
            .setMessage(MessageFormat.format("确定要删除{0}?", expense.name))
            .setCancelText(getString(R.string.ng_cancel))
            .setCancelListener(DialogClickListener({ dialog -> dismissDeleteDialog(dialog) }))
            .setConfirmText(getString(R.string.ng_confirm))
            .setConfirmListener(DialogClickListener({ dialog -> deleteExpenseConfirmed(expense, dialog) }))
            .setContext(getContext())
            .show()
    }

    // SPEC: 关闭删除确认弹窗
    private fun dismissDeleteDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    // SPEC: 删除确认后关闭弹窗并从列表中移除该费用项
    private fun deleteExpenseConfirmed(expense: BreakEvenExpense, dialog: Dialog) {
        dialog.dismiss()
        (viewModel as BreakEvenViewModel).deleteExpense(expense)
    }

    // SPEC: 点击添加，记录埋点并校验重复后新增成本项并标记自动滚动
    private fun addManualExpense() {
        Statistics2.logClick("b_eco_gbohvtki_mc", getPageCid())
        // A new row is refused while any existing row is invalid or duplicated.
        if (!checkDuplicateNames()) return
        scrollToNewItem = true
        (viewModel as BreakEvenViewModel).addExpense()
    }

    // SPEC: 遍历手动成本填充去重集合，若有无效或重复项则提示并滚动定位后返回false
    private fun checkDuplicateNames(): Boolean {
        // add returns false for a name that is already present, and that result is how duplicates
        // are detected.
        val names = LinkedHashSet<String>()
        val expenseList = (viewModel as BreakEvenViewModel).expenseData().value ?: ArrayList()
        val connectExpenses = (viewModel as BreakEvenViewModel).headerData().value?.bookExpenseList ?: ArrayList()
        val headerVO = (viewModel as BreakEvenViewModel).headerData().value
        // In recommend mode the chosen book category names are seeded first, so a manual row with
        // the same name is flagged.
        if (headerVO?.recommendSelected == true) {
            for (category in connectExpenses) {
                val categoryName = category.name
                if (categoryName != null) {
                    names.add(categoryName)
                }
            }
        }
        var duplicateExpense: BreakEvenExpense? = null
        for (expense in expenseList) {
            // A null name is treated as the empty string, so two rows with null names share one
            // key.
            val name = expense.name ?: ""
            // The first failing row stops the loop, and validity is tested before the name is
            // inserted.
            if (!expense.isValid || !names.add(name)) {
                duplicateExpense = expense
                break
            }
        }
        if (duplicateExpense != null) {
            val index = expenseList.indexOf(duplicateExpense)
            // The +1 skips the header; for example, the third expense, at index 2, scrolls to
            // position 3.
            binding.recyclerView.scrollToPosition(index + 1)
            if (!duplicateExpense.isValid) {
                showToast(ResourceUtils.getString(R.string.ng_break_even_manual_add_tip))
            } else {
                // An invalid row shows the manual-add tip, and a valid row with a repeated name
                // shows its name in the message.
                showToast(duplicateExpense.name + "项目名称已存在!")
            }
            return false
        }
        return true
    }

    // SPEC: 返回键逻辑，保存流程内直接返回，存在未保存修改时弹出放弃确认
    override fun onBackPressed(): Boolean {
        // The first back press after a save request is passed through.
        if (saveInProgress) {
            saveInProgress = false
            return false
        }
        val dirty = hasUnsavedChanges()
        // With no changes, leaving is marked as confirmed for the rest of this fragment's life.
        if (!dirty) {
            leaveConfirmed = true
        }
        if (dirty && !leaveConfirmed) {
            // The dialog is shown only when there are changes and leaving has not been confirmed
            // yet.
            ConfirmDialog.builder()
                .setMessage(ResourceUtils.getString(R.string.ng_break_even_give_up_edit))
                .setConfirmText(ResourceUtils.getString(R.string.ng_confirm))
                .setCancelText(ResourceUtils.getString(R.string.ng_cancel))
                .setCancelListener(DialogClickListener({ dialog -> dismissGiveUpDialog(dialog) }))
                .setConfirmListener(DialogClickListener({ dialog -> confirmGiveUp(dialog) }))
                .setContext(getContext())
                .show()
        }
        // This returns true while leaving is unconfirmed, including when the dialog has just been
        // shown, and false once it is confirmed.
        return !leaveConfirmed
    }

    // SPEC: 关闭放弃编辑确认弹窗
    private fun dismissGiveUpDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    // SPEC: 确认放弃保存，标记离开确认后关闭页面
    private fun confirmGiveUp(dialog: Dialog) {
        dialog.dismiss()
        // The flag is set before finishPage, so any back handling that follows returns false
        // instead of asking again.
        leaveConfirmed = true
        finishPage()
    }

    // SPEC: 向外提供页面CID，用于埋点统计
    override fun getPageCid(): String = "b_eco_a1ad75z7_mc"
}
