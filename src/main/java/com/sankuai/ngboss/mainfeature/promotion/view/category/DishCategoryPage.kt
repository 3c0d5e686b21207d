/*
 * Draws a plain scrolling list of check boxes, one per loaded category, all backed by one set of
 * checked ids. The boxes, selectAll and setSelectedIds all write that set. readArguments runs
 * first in onInitBusinessView, so preselected ids exist before any row is drawn. The list is
 * requested in onFragmentAdd, and each list that arrives through the view model's live data
 * redraws every row. Subclasses may replace readArguments, bindGoods, observeBindResult and
 * clearViews.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.category

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel

/**
 * Picks dish categories of one category group ("key_display_category_code", the base categories by
 * default), the ones in "KEY_CONFIG_SELECTED" checked at start. Confirming hands the checked ids
 * to bindGoods (null when none is), which by default gives them to the listener and closes the page.
 */
open class DishCategoryPage : BaseStateFragment<BaseViewModel>() {

    /**
     * This is null only when the page has no arguments; onFragmentAdd then loads the base
     * categories.
     */
    protected var displayCategoryCode: Int? = null
    /**
     * Checked ids in the order they were added. Preselected ids may be missing from the loaded
     * list: confirm still passes them on, but selectedCategories leaves them out.
     */
    private var selectedIds: MutableSet<Long> = LinkedHashSet()
    /**
     * This is the last list from the view model. Rows, selectAll, isAllSelected and
     * selectedCategories all read it.
     */
    private var categories: List<DishCategoryTO> = emptyList()
    private var onCategoriesSelected: ((List<Long>?) -> Unit)? = null
    private var onSelectionChanged: ((List<DishCategoryTO>) -> Unit)? = null
    /**
     * Set in onInitBusinessView. selectAll and setSelectedIds test it, so they can be called
     * before the view exists without redrawing.
     */
    private lateinit var listLayout: LinearLayout

    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(DishCategoryManageViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        readArguments()
        setTitle(getString(R.string.ng_dish_category_select))
        setRightText(getString(R.string.ng_confirm_text))
        // toList copies the set at tap time, so later check changes cannot alter the list already
        // handed on.
        setRightClickListener { bindGoods(selectedIds.toList().ifEmpty { null }) }
        val scrollView = ScrollView(context)
        listLayout = LinearLayout(context)
        listLayout.orientation = LinearLayout.VERTICAL
        scrollView.addView(listLayout)
        (viewModel as DishCategoryManageViewModel).categoryLiveData.observe(this, Observer {
            // A null list from the live data is shown as no rows.
            categories = it ?: emptyList()
            showCategories()
        })
        observeBindResult()
        return scrollView
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        (viewModel as DishCategoryManageViewModel).getCategoryList(displayCategoryCode ?: DisplayCategory.BASE_CATEGORY.code, null)
    }

    protected open fun readArguments() {
        // A missing array gives an empty set, and duplicate ids collapse to one.
        selectedIds = arguments?.getLongArray("KEY_CONFIG_SELECTED")?.toMutableSet() ?: LinkedHashSet()
        displayCategoryCode = arguments?.getInt("key_display_category_code", DisplayCategory.BASE_CATEGORY.code)
    }

    private fun showCategories() {
        // Every redraw starts empty, so repeated loads or bulk changes never double the rows.
        listLayout.removeAllViews()
        for (category in categories) {
            // A category without an id gets no row, so it can never be checked.
            val id = category.categoryId ?: continue
            val box = CheckBox(context)
            box.text = category.itemName
            box.setPadding(24, 24, 24, 24)
            // The check state is set before the listener is attached, so restoring it does not
            // fire onSelectionChanged.
            box.isChecked = selectedIds.contains(id)
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(id) else selectedIds.remove(id)
                // This reports the checked categories in load order, not in check order.
                onSelectionChanged?.invoke(selectedCategories())
            }
            listLayout.addView(box)
        }
    }

    fun setOnCategoriesSelectedListener(listener: (List<Long>?) -> Unit) {
        onCategoriesSelected = listener
    }

    /**
     * Called with the checked categories each time the user checks or unchecks one, or checks or
     * clears them all.
     */
    fun setOnSelectionChangedListener(listener: (List<DishCategoryTO>) -> Unit) {
        onSelectionChanged = listener
    }

    fun selectAll(checked: Boolean) {
        // Checking all takes ids only from loaded categories: 3 loaded with one null id gives a
        // set of 2. Either branch drops preselected ids that were never loaded.
        selectedIds = if (checked) categories.mapNotNull { it.categoryId }.toMutableSet() else LinkedHashSet()
        // Rows are rebuilt rather than toggled one by one, so no box listener fires; the single
        // report follows.
        if (::listLayout.isInitialized) showCategories()
        onSelectionChanged?.invoke(selectedCategories())
    }

    private fun selectedCategories(): List<DishCategoryTO> = categories.filter { selectedIds.contains(it.categoryId) }

    fun setSelectedIds(ids: List<Long>) {
        // Unlike selectAll, this replaces the set without calling onSelectionChanged.
        selectedIds = ids.toMutableSet()
        if (::listLayout.isInitialized) showCategories()
    }

    /**
     * True when every loaded category is checked (false while none is loaded).
     */
    fun isAllSelected(): Boolean {
        // A category with a null id counts as unchecked, so any such category keeps this false.
        return categories.isNotEmpty() && categories.all { it.categoryId != null && selectedIds.contains(it.categoryId) }
    }

    /**
     * By default the ids are handed over and the page closes; an override decides for itself
     * whether to close.
     */
    protected open fun bindGoods(codes: List<Long>?) {
        onCategoriesSelected?.invoke(codes)
        finishPage()
    }

    protected open fun observeBindResult() {
    }

    protected open fun clearViews() {
    }
}
