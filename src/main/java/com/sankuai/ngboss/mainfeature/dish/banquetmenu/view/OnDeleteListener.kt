/*
 * Shows the given dishes in NGSortView and, on its sort action, copies the order held in items
 * back into the caller's list in place. setSelectedDishes may run before or after the view exists:
 * items is kept in a field, and both setSelectedDishes and onInitBusinessView hand it to the view,
 * but the former only does so once binding is set.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.SortFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import com.sankuai.ngboss.ui.sort.NGSortView
import com.sankuai.ngboss.ui.sort.SortableItem

/**
 * The banquet menu's chosen dishes in their order (the page the edit page opens under this name):
 * dragging reorders them; confirming writes the new order into the list it was given, runs the
 * confirm action and closes the page.
 */
class OnDeleteListener : BaseStateFragment<BaseViewModel>() {
    private var binding: SortFragmentBinding? = null
    /**
     * This is the caller's own list, not a copy, and confirm rewrites it in place so the caller
     * sees the new order.
     */
    private var dishes: MutableList<SkuTO> = mutableListOf()
    private var items: MutableList<SkuSortItem> = mutableListOf()
    private var onConfirmed: (() -> Unit)? = null

    override fun obtainViewModel(): BaseViewModel = ViewModelProviders.of(this).get(BaseViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val sortBinding = SortFragmentBinding.inflate(inflater, container, false)
        binding = sortBinding
        setTitle("菜品排序")
        sortBinding.sortView.setOnSortListener(object : NGSortView.OnSortListener {
            override fun onSort() {
                confirm()
            }
        })
        sortBinding.sortView.setData(items)
        return sortBinding.getRoot()
    }

    fun setSelectedDishes(list: MutableList<SkuTO>) {
        dishes = list
        // Each SkuSortItem wraps the same SkuTO object, so the reordered list holds the caller's
        // dishes, not copies of them.
        items = list.map { SkuSortItem(it) }.toMutableList()
        binding?.sortView?.setData(items)
    }

    fun setOnConfirmed(action: () -> Unit) {
        onConfirmed = action
    }

    private fun confirm() {
        // Taken from items before dishes is cleared; an empty selection leaves dishes empty.
        val ordered = items.map { it.sku }
        dishes.clear()
        dishes.addAll(ordered)
        // onConfirmed runs once dishes holds the new order and before the page closes.
        onConfirmed?.invoke()
        finishPage()
    }

    private class SkuSortItem(val sku: SkuTO) : SortableItem {
        override fun getItemName(): String = sku.name ?: ""

        override fun getItemId(): String = sku.skuId?.toString() ?: ""
    }
}
