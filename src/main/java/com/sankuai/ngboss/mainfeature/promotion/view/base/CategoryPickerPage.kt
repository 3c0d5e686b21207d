/*
 * A category multi-select page. The view model's category list is flattened into rows, each parent
 * followed by its subcategories. Ids the user ticks live in checkedIds, and the confirm button
 * hands back the ticked leaf categories in row order. Only categories with an id and no
 * subcategories can be ticked; parents are inert headers. Both selectedIds and the confirm
 * listener are read at use time, so either can be set before or after the view is built.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishCategoryListViewModel
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 促销活动的分类选择页：列出门店的分类（有子分类的父分类只作标题），可多选，
 * 进入时勾选 [selectedIds]，点“确定”把勾选的分类按列表顺序交给确认回调；页面由调用方关闭。
 */
class CategoryPickerPage : BaseStateFragment<BaseViewModel>() {

    /** 已选中的分类 id */
    var selectedIds: List<Long> = emptyList()
        set(value) {
            // Replaces the ticked ids rather than merging them. The initial emptyList bypasses
            // this setter, so checkedIds starts empty.
            field = value
            checkedIds.clear()
            checkedIds.addAll(value)
            adapter.notifyDataSetChanged()
        }

    /**
     * An insertion-ordered set, so duplicates in selectedIds collapse to one tick.
     */
    private val checkedIds = LinkedHashSet<Long>()
    private var onConfirmListener: ((List<DishCategoryTO>) -> Unit)? = null
    private val adapter = MultiTypeAdapter()
    private val rows = mutableListOf<Any>()

    fun setOnConfirmListener(listener: (List<DishCategoryTO>) -> Unit) {
        onConfirmListener = listener
    }

    override fun obtainViewModel(): BaseViewModel =
        ViewModelProviders.of(this).get(DishCategoryListViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitle("选择分类")
        val view = inflater.inflate(R.layout.ng_dish_pick_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.ng_pick_list)
        val button = view.findViewById<TextView>(R.id.ng_pick_button)
        button.text = "确定"
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // Filters rows rather than checkedIds, so the output follows list order and drops ids
            // that are not in the loaded list. For example, ticked {7, 3} with rows 3 then 7
            // yields [3, 7].
            val picked = rows.filterIsInstance<DishCategoryTO>().filter { isCheckable(it) && checkedIds.contains(it.categoryId) }
            onConfirmListener?.invoke(picked)
        }
        adapter.register(DishCategoryTO::class.java, CategoryRowBinder())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // obtainViewModel created this type, so the cast holds.
        val viewModel = viewModel as DishCategoryListViewModel
        viewModel.categories.observe(this, Observer { showCategories(it) })
        // The notice button retries the same load.
        setNoticeButtonListener { viewModel.loadCategories() }
        viewModel.loadCategories()
        return view
    }

    private fun showCategories(categories: List<DishCategoryTO>?) {
        rows.clear()
        // A null list clears the page to no rows.
        categories?.forEach { category ->
            rows.add(category)
            category.subCategoryDto?.let { rows.addAll(it) }
        }
        adapter.items = rows
        adapter.notifyDataSetChanged()
    }

    private fun isCheckable(category: DishCategoryTO): Boolean =
        category.categoryId != null && category.subCategoryDto.isNullOrEmpty()

    private inner class CategoryRowBinder : ItemViewBinder<DishCategoryTO, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, category: DishCategoryTO) {
            val checkable = isCheckable(category)
            // A parent id of null or 0 marks a top-level category, which is shown without an
            // indent.
            val child = category.parentId != null && category.parentId != 0L
            val check = holder.itemView.findViewById<CheckBox>(R.id.ng_row_check)
            val name = holder.itemView.findViewById<TextView>(R.id.ng_row_name)
            // INVISIBLE rather than GONE keeps the checkbox's space, so header names line up with
            // checkable rows.
            check.visibility = if (checkable) View.VISIBLE else View.INVISIBLE
            check.isChecked = checkedIds.contains(category.categoryId)
            name.text = if (child) "    " + category.categoryName else category.categoryName
            // Headers get a null listener, so a recycled row drops a previous row's toggle.
            holder.itemView.setOnClickListener(if (!checkable) null else View.OnClickListener {
                val id = category.categoryId
                // remove returns false when the id was absent, so one tap toggles the tick either
                // way.
                if (!checkedIds.remove(id)) {
                    checkedIds.add(id)
                }
                // Rebinds every row so the check states reflect checkedIds.
                adapter.notifyDataSetChanged()
            })
        }
    }
}
