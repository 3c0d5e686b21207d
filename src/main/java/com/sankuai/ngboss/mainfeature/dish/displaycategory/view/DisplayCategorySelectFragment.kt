/*
 * Lets the user pick one display category from a group and hands the pick to a listener. The group
 * code and the preselected category id arrive as arguments, default to -1 and are kept across
 * instance-state saves. Loading runs on fragment add and from the notice button, but only when the
 * group code is not -1. Each list the view model emits goes into radioState, which the wheel
 * picker shares; a click passes radioState's selected item to the callback set through
 * setOnSelectListener, then closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.databinding.SingleSelectFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryListItem
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategorySingleSelectViewModel
import com.sankuai.ngboss.ui.select.NGSelectView
import com.sankuai.ngboss.ui.select.SelectDialog

class DisplayCategorySelectFragment :
    BaseStateFragment<DisplayCategorySingleSelectViewModel>(),
        NGSelectView.OnItemClickListener {

    private lateinit var binding: SingleSelectFragmentBinding
    private var selectCallback: ((DisplayCategoryListItem) -> Unit)? = null
    private var groupCode:Long = -1
    private var selectedCategoryCode:Long = -1
    /**
     * Holds the shown list and the current selection; the same instance is handed to
     * wheelPickerView, and onItemClick reads the selection back from it.
     */
    private val radioState = SelectDialog<DisplayCategoryListItem>()

    override fun obtainViewModel(): DisplayCategorySingleSelectViewModel {
        return ViewModelProviders.of(this).get(DisplayCategorySingleSelectViewModel::class.java)
    }
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SingleSelectFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        val args = arguments
        if (args != null) {
            groupCode = args.getLong("_categoryGroupCode", -1)
            selectedCategoryCode = args.getLong("_categorySelectedCode", -1L)
        }
        setNoticeButtonListener { loadSelectedCategory() }
        setTitle(getString(R.string.ng_dish_category_select_parent))
        binding.wheelPickerView.setOnItemClickListener(this)
        (viewModel as DisplayCategorySingleSelectViewModel).categoryList.observe(this, Observer { renderCategoryList(it) })
        return binding.root
    }

    private fun renderCategoryList(list: List<DisplayCategoryListItem>?) {
        // An empty or null list shows status 3 and leaves the picker as it was. Otherwise the item
        // whose categoryId equals selectedCategoryCode is preselected; with no match, or with the
        // default -1, the selection is null.
        if (CollectionUtils.isEmpty(list)) {
            showStatus(3)
        } else {
            showStatus(1)
            radioState.setData(list)
            val item = list?.find {
                it.categoryId == selectedCategoryCode
            }
            radioState.selectedItem = item
            binding.wheelPickerView.setSelectState(radioState)
            binding.wheelPickerView.refresh()
        }
    }
    override fun onFragmentAdd() {

        super.onFragmentAdd()
        loadSelectedCategory()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("_categoryGroupCode", groupCode)
        outState.putLong("_categorySelectedCode", selectedCategoryCode)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restored values replace those read from the arguments in onInitBusinessView.
            groupCode = savedInstanceState.getLong("_categoryGroupCode")
            selectedCategoryCode = savedInstanceState.getLong("_categorySelectedCode")
        }
    }

    private fun loadSelectedCategory() {
        if (groupCode != -1L) {
            (viewModel as DisplayCategorySingleSelectViewModel).loadCategories(groupCode)
        }
    }

    override fun onItemClick(position: Int) {
        // The position is ignored; the callback gets radioState.selectedItem, and the page closes
        // even when no listener was set.
        selectCallback?.invoke(radioState.selectedItem)
        finishPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

    fun setOnSelectListener(listener: ((DisplayCategoryListItem) -> Unit)?) {
        this.selectCallback = listener
    }
}
