/*
 * Shows a list of menu categories, grouped by their shared multi-period sale time, and lets the
 * user remove a group, replace a group's categories, or change a group's sale weekdays.
 * categoryList is the only held state. Each edit changes it in place and then calls
 * refreshAdapter, which rebuilds the displayed groups from it with
 * MenuCategoryGrouper.groupByMultiSaleTime. Replacing categories and editing weekdays each open
 * another page and apply its result through a callback. Confirm passes the same list to the
 * optional listener and posts it on the default EventBus.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.MultiCategorySelectBinding
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.MultiCategorySelectViewModel
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class MultiCategorySelectFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: MultiCategorySelectBinding

    private lateinit var adapter: MultiTypeAdapter

    private var listener: OnConfirmListener? = null

    /** 标识是否保留当前页面 */
    private var retainPage: Boolean = false

    /**
     * Read from the arguments and passed on unchanged to the page opened by the add button.
     */
    private var fromEditPage = false

    /**
     * The single source of truth: every remove, replace and weekday edit changes this list in
     * place.
     */
    private var categoryList: MutableList<MenuCategoryTO> = ArrayList()

    /**
     * Derived from categoryList and replaced on every refresh, so it must never be edited
     * directly.
     */
    private var adapterItems: MutableList<CategoryItem> = ArrayList()

    /**
     * Returns a MultiCategorySelectViewModel that ViewModelProviders scopes to this fragment.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }


    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // 初始化 DataBinding
        binding = MultiCategorySelectBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Must run before setupAdapter, because setupAdapter groups categoryList for the first
        // display.
        initArguments()
        setupAdapter()
        setupClickListeners()

        return binding.root
    }

    /**
     * 初始化传入的参数
     */
    private fun initArguments() {
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_dish_time_interval_menu_title))
        // With no list argument, categoryList stays empty. Otherwise the items are added to this
        // fragment's own list, while the MenuCategoryTO objects themselves stay shared.
        arguments?.getSerializable("TAG_CATEGORY_LIST")?.let {
            categoryList.clear()
            categoryList.addAll(it as ArrayList<MenuCategoryTO>)
        }
        retainPage = arguments?.getBoolean("TAG_RETAIN_PAGE", false) ?: false

        fromEditPage = arguments?.getBoolean("TAG_FROM_EDIT_PAGE", false) ?: false
    }

    /**
     * 初始化适配器
     */
    private fun setupAdapter() {
        adapter = MultiTypeAdapter()

        val binder = CategoryAdapter()
        binder.listener = (object : CategoryActionListener {
            override fun onRemoveClick(item: CategoryItem) {
                // Drops every entry in categoryList whose id belongs to the clicked group, then
                // redraws the groups.
                val categoryIds = MenuCategoryGrouper.categoryIds(item.categories)
                val iterator = categoryList.iterator()
                while (iterator.hasNext()) {
                    val to = iterator.next()
                    if (categoryIds.contains(to.categoryId)) {
                        iterator.remove()
                    }
                }
                refreshAdapter()
            }

            override fun onConflictClick(item: CategoryItem) {
                // 跳转到分类选择页面
                val bundle = Bundle()
                // The group's own ids are sent as the preselection. The ids of all other selected
                // categories are sent as conflicts, so a list with ids 1, 2, 3 and a clicked group
                // of 2, 3 sends conflicts [1].
                bundle.putLongArray(
                    "KEY_CONFIG_SELECTED",
                    MenuCategoryGrouper.categoryIds(item.categories).toLongArray()
                )
                bundle.putLongArray(
                    "TAG_CONFLICT_LIST",
                    excludeCategoryIds(item.categories).toLongArray()
                )
                val fragment = startPage(
                    MultiCategorySelectFragment2::class.java,
                    bundle
                ) as MultiCategorySelectFragment2
                // The chosen selection replaces the clicked group through addSubCategories.
                fragment.setCallBack { selected -> addSubCategories(item, selected) }
            }

            override fun onTimeClick(item: CategoryItem) {
                // 跳转到时间选择
                val bundle = Bundle()
                val multiTime = TimeMenuItemTO().apply {
                    // The time page is seeded with the sale time of the group's first category.
                    multiSaleTime = item.categories?.get(0)?.multiSaleTime
                }
                bundle.putString(
                    TimeMultiPeriodSettingsFragment.getDataArgKey(),
                    GsonUtils.toJson(multiTime)
                )
                val fragment = startPage(
                    TimeMultiPeriodSettingsFragment::class.java,
                    bundle
                )
                // selectedWeekdays is set after startPage returns, so the page receives the
                // group's current weekdays parsed from saleWeek.
                fragment.setResultCallback { to, list -> updateSaleWeek(item, to, list) }
                fragment.selectedWeekdays =
                    MenuCategoryGrouper.parseWeekValues(multiTime.multiSaleTime?.saleWeek).toMutableList()
            }
        })

        adapter.register(CategoryItem::class.java, binder)
        this.adapterItems = MenuCategoryGrouper.groupByMultiSaleTime(categoryList).toMutableList()
        // 绑定适配器到 RecyclerView
        adapter.setItems(adapterItems)
        // Animations are turned off because each refresh replaces the whole list and calls
        // notifyDataSetChanged.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        binding.btnAddCategory.setOnClickListener {
            launchSelectPage(it)
        }

        binding.btnConfirm.setOnClickListener {
            // 处理确定按钮点击
            onConfirmClick(it)
        }
    }

    /**
     * 启动选择页面
     */
    private fun launchSelectPage(view: View) {
        // 跳转到分类选择页面
        val bundle = Bundle()
        bundle.putBoolean("TAG_FROM_EDIT_PAGE", fromEditPage)
        // Passes the live categoryList. Calling excludeCategoryIds with null marks every selected
        // id as a conflict.
        bundle.putSerializable("TAG_ORIGIN_CATEGORY_LIST", categoryList as ArrayList<MenuCategoryTO>)
        bundle.putBoolean("TAG_RETAIN_PAGE", true)
        bundle.putLongArray("TAG_CONFLICT_LIST", excludeCategoryIds(null).toLongArray())
        startPage(MultiCategorySelectFragment2::class.java, bundle)
    }

    /**
     * 处理确定按钮点击
     */
    private fun onConfirmClick(view: View) {
        // 处理确定按钮点击
        listener?.onConfirm(categoryList)
        // Subscribers receive this same mutable list instance, not a snapshot.
        EventBus.getDefault().post(categoryList)
    }

    /**
     * Regroups everything from categoryList instead of patching single rows.
     */
    private fun refreshAdapter() {
        adapterItems = MenuCategoryGrouper.groupByMultiSaleTime(categoryList).toMutableList()
        adapter.setItems(adapterItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * The sale time is read before the group is removed, so the new entries inherit it. Steps:
     * remove the group, remove any other entry whose id is in the selection, then add the new
     * entries at the front.
     */
    private fun addSubCategories(item: CategoryItem, selected: LinkedHashMap<String, MutableList<CategoryRef>>?) {
        val saleTime = item.categories?.get(0)?.multiSaleTime
        removeCategories(item.categories)
        collectConflictIds(selected)
        val newItems: MutableList<MenuCategoryTO> = ArrayList()
        // Each map key is parsed as the entry's week value, so key "3" becomes 3. A key that is
        // not a number throws NumberFormatException.
        selected?.forEach { (week, list) ->
            newItems.addAll(list.map { c ->
                MenuCategoryTO(
                    c.id,
                    c.name,
                    null,
                    null,
                    week.toInt(),
                    saleTime
                )
            })
        }
        categoryList.addAll(0, newItems)
        refreshAdapter()
    }

    private fun updateSaleWeek(item: CategoryItem, to: TimeMenuItemTO?, list: List<WeekDayOptions.WeekDayItem>?) {
        // The new saleWeek is written onto the returned multiSaleTime object. That same object is
        // then set on every category of the group, so they all share one instance.
        to?.multiSaleTime?.saleWeek = MenuCategoryGrouper.joinWeekValues(list)
        val categoryIds = MenuCategoryGrouper.categoryIds(item.categories)
        categoryList.forEach { c ->
            if (categoryIds.contains(c.categoryId)) {
                c.setMultiSaleTime(to?.multiSaleTime)
            }
        }
        refreshAdapter()
    }

    /**
     * Gets the view model from ViewModelProviders, scoped to this fragment.
     */
    protected fun createViewModel(): MultiCategorySelectViewModel {
        return ViewModelProviders.of(this).get(MultiCategorySelectViewModel::class.java)
    }

    /**
     * 设置确定按钮点击监听器
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

    /**
     * 返回已选分类中不属于传入分类的 ID
     */
    private fun excludeCategoryIds(list: List<MenuCategoryTO>?): List<Long> {
        // Example: selected ids [1, 2, 3] and a list with ids [2] give [1]. A null list gives all
        // selected ids.
        val selectedIds = MenuCategoryGrouper.categoryIds(this@MultiCategorySelectFragment.categoryList)
        val conflictIds = MenuCategoryGrouper.categoryIds(list)
        return selectedIds.filter { id -> !conflictIds.contains(id) }
    }

    /**
     * 删除某一系列分类
     */
    private fun removeCategories(list: List<MenuCategoryTO>?) {
        val ids = MenuCategoryGrouper.categoryIds(list)
        // Matches by categoryId, so all entries sharing an id with the list are removed.
        categoryList.removeAll { ids.contains(it.categoryId) }
    }

    /**
     * 从已有分类中剔除冲突
     */
    private fun collectConflictIds(selected: LinkedHashMap<String, MutableList<CategoryRef>>?) {
        // Gathers the ids from all selected lists first. Any existing entry with one of those ids
        // is then removed, so a category re-chosen under a new week does not stay twice.
        val conflicts = mutableListOf<Long>()
        selected?.forEach { (_, list) ->
            val conflictIds = MenuCategoryGrouper.categoryRefIds(list)

            if (!CollectionUtils.isEmpty(conflictIds)) {
                conflicts.addAll(conflictIds)
            }
        }

        // The removal result is the same after the first pass, since conflicts is already
        // complete.
        selected?.forEach { (_, list) ->
            categoryList.removeAll { conflicts.contains(it.categoryId) }
        }
    }

    companion object
}
