/*
 * Lets the user pick dish categories from three category types shown as pager pages, then passes
 * the picks on for sale-time setup. Each page reports its picks through the page listener into
 * selectMap, keyed by category type code. Every change rebuilds the popup list and the selected
 * count from that map. The popup is a full-screen overlay added to the activity's content view,
 * and removing an entry there strips it from the map and pushes the new id lists back to the
 * pages. Confirm checks the total, asks before replacing existing sale times, hands selectMap to
 * the callback, and then either closes or opens the period settings page, whose result becomes a
 * MenuCategoryTO list sent on to the category edit page.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Handler
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sankuai.common.utils.CollectionUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.CategoryPopBinding
import com.sankuai.ngboss.databinding.MultiCategorySelectFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO
import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.MultiCategorySelectViewModel
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuCreateFragment
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuModifyFragment
import com.sankuai.ngboss.mainfeature.promotion.view.category.CategoryPageListener
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Extends BaseStateFragment, with its view model supplied by provideViewModel.
 */
class MultiCategorySelectFragment2 : BaseStateFragment<BaseViewModel>() {

    companion object

    private lateinit var binding: MultiCategorySelectFragmentBinding
    /**
     * Overlay layout inflated without a parent; it is attached to contentContainer only while the
     * popup is shown, so a null root parent means the popup is hidden.
     */
    private lateinit var popBinding: CategoryPopBinding
    private lateinit var pageAdapter: CategoryPageAdapter
    /**
     * The activity's android.R.id.content view, looked up once in readArguments; while it is null
     * the popup add and remove calls do nothing.
     */
    private var contentContainer: FrameLayout? = null

    /**
     * Ids read from KEY_CONFIG_SELECTED and given to the page adapter; null when that argument is
     * absent, which startSelectPage forwards as a flag.
     */
    private var selectedIds: LongArray? = LongArray(0)
    /**
     * Ids of categories that already have a sale time; only picks with these ids are named in the
     * replace-confirm summary.
     */
    private var conflictIds: LongArray? = LongArray(0)
    /**
     * Existing category entries from the caller; chosen ids are removed from it and new entries
     * are put in front before it goes to the edit page.
     */
    private var originCategoryList = ArrayList<MenuCategoryTO>()
    private var callBack: ConflictListener? = null

    /**
     * When true, confirming opens the period settings page instead of closing this one.
     */
    private var isRetainPage: Boolean = false
    private var isFromEditPage: Boolean = false
    private var isOtherPriceEnabled: Boolean = false

    private var currentPage: Int = 0
    private val pageSelectedFlags = arrayOf(false, false, false)
    /**
     * Picks per category type, keyed by the type code as a string. The insertion order base, A, B
     * is the order in which the summary and buildMenuCategories walk it, and each value is
     * replaced by the page's own list on every change.
     */
    private val selectMap = linkedMapOf<String, List<CategoryRef>>().apply {
        put(DisplayCategory.BASE_CATEGORY.code().toString(), ArrayList())
        put(DisplayCategory.DISPLAY_CATEGORY_A.code().toString(), ArrayList())
        put(DisplayCategory.DISPLAY_CATEGORY_B.code().toString(), ArrayList())
    }
    /**
     * Maps a pager position or a page's categoryValue (0 to 2) to its selectMap key, so the pages
     * must come in this same order.
     */
    private val categoryKeys = arrayOf(
        DisplayCategory.BASE_CATEGORY.code().toString(),
        DisplayCategory.DISPLAY_CATEGORY_A.code().toString(),
        DisplayCategory.DISPLAY_CATEGORY_B.code().toString()
    )
    /**
     * Limit on the total across all three types, not per type.
     */
    private val maxSelectCount = 1000

    private lateinit var popAdapter: MultiTypeAdapter
    private val popItems = ArrayList<Any>()

    override fun obtainViewModel(): BaseViewModel {
        return provideViewModel()
    }

    fun isFromEditPage(): Boolean {
        return isFromEditPage
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls return
     * the same instance.
     */
    protected fun provideViewModel(): MultiCategorySelectViewModel {
        return ViewModelProviders.of(this).get(MultiCategorySelectViewModel::class.java)
    }

    /**
     * The binding must exist before readArguments, which sets tab visibility on it. popAdapter
     * must be set up before any page reports a selection, because that path calls updatePopItems.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MultiCategorySelectFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        popBinding = CategoryPopBinding.inflate(inflater, container, false)
        readArguments()
        setupPageAdapter()
        setupPopAdapter()
        bindClickListeners()
        return binding.root
    }

    private fun readArguments() {
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_dish_select_category))
        if (contentContainer == null) {
            contentContainer = activity?.findViewById(android.R.id.content)
        }
        selectedIds = arguments?.getLongArray("KEY_CONFIG_SELECTED")
        conflictIds = arguments?.getLongArray("TAG_CONFLICT_LIST")
        isFromEditPage = arguments?.getBoolean("TAG_FROM_EDIT_PAGE") ?: false
        (arguments?.getSerializable("TAG_ORIGIN_CATEGORY_LIST"))?.let {
            originCategoryList = it as ArrayList<MenuCategoryTO>
        }
        isRetainPage = arguments?.getBoolean("TAG_RETAIN_PAGE", false) ?: false
        isOtherPriceEnabled = BooleanUtils.getOrDefault(OtherPriceUtil.isEnabled(), false)
        // The type tabs are shown only when other prices are enabled.
        binding.categoryTabs.visibility = if (isOtherPriceEnabled) View.VISIBLE else View.GONE
    }

    private fun setupPageAdapter() {
        pageAdapter = CategoryPageAdapter(fragmentManager!!, selectedIds)
        pageAdapter.setListener(object : CategoryPageListener {
            override fun onStateChanged(categoryValue: Int, state: Int) {
                updateSelectedCountView()
            }

            override fun onSelectionChanged(categoryValue: Int, selectedList: List<CategoryRef>) {
                // categoryValue is used directly as the index into categoryKeys, so it must be 0,
                // 1 or 2.
                selectMap[categoryKeys[categoryValue]] = selectedList
                updatePopItems()
                updateSelectAllCheck(categoryValue)
            }

            override fun onSelectionLoaded(categoryValue: Int, selectedList: List<CategoryRef>) {
            }

            override fun onCheckChanged(categoryValue: Int, isAllSelected: Boolean) {
            }
        })
        binding.categoryPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                updateSelectAllCheck(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.categoryPager.adapter = pageAdapter
        // A limit of 3 keeps all three pages alive, so getFragment can reach each page when
        // selections are pushed back or the select-all box is synced.
        binding.categoryPager.offscreenPageLimit = 3
    }

    private fun updateSelectAllCheck(position: Int) {
        // Cleared first, so the box is checked only when this type has at least one pick and the
        // page reports everything selected; a page with no picks never shows as all selected.
        binding.selectAllCheckBox.isChecked = false
        if (position < categoryKeys.size && position < pageAdapter.count) {
            val selectedSize = selectMap[categoryKeys[position]]?.size ?: 0
            val page = pageAdapter.getFragment(position) as DishCategoryPage
            page.let {
                if (selectedSize > 0 && it.isAllSelected()) {
                    binding.selectAllCheckBox.isChecked = true
                }
            }
        }
    }

    private fun setupPopAdapter() {
        popAdapter = MultiTypeAdapter().apply {
            register(String::class.java, CategoryHeaderViewBinder())
            register(
                CategoryRef::class.java,
                CategoryItemViewBinder().apply {
                    // Removes the entry by id from every type's list, so an id picked under two
                    // types goes from both; the popup, the pages and the select-all box are then
                    // refreshed from the map.
                    setOnRemoveListener { item ->
                        // the stored lists are the pages' own mutable lists
                        selectMap.values.forEach { list ->
                            (list as MutableList<CategoryRef>).removeAll { it.id == item?.id }
                        }
                        updatePopItems()
                        // Sends the new id lists back to the pages so their checks match the map
                        // after a removal from the popup.
                        updatePageFragments()
                        updateSelectAllCheck(currentPage)
                    }
                }
            )
        }
        popBinding.popMask.setOnClickListener { onPopMaskClick(it) }
        popBinding.popCancel.setOnClickListener { onPopCancelClick(it) }
        // No item animator, since the whole list is reset with notifyDataSetChanged on every
        // change.
        popBinding.popRecycler.itemAnimator = null
        popBinding.popRecycler.layoutManager = LinearLayoutManager(context)
        popBinding.popRecycler.adapter = popAdapter
        popAdapter.notifyDataSetChanged()
    }

    private fun onPopMaskClick(view: View) {
        hidePopup()
    }

    private fun onPopCancelClick(view: View) {
        hidePopup()
    }

    private fun bindClickListeners() {
        binding.selectAllCheckBox.setOnClickListener { onSelectAllClick(it) }
        binding.tabContainer.setOnClickListener { onPopupToggleClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onSelectAllClick(view: View) {
        // The check box has already toggled when its click listener runs, so isChecked is the new
        // state: select or clear everything on the current page.
        pageAdapter.selectAll(binding.categoryPager.currentItem, binding.selectAllCheckBox.isChecked)
    }

    private fun onPopupToggleClick(view: View) {
        // Ignores rapid repeat clicks and does nothing while nothing is selected, because the
        // popup would be empty.
        if (!ClickUtils.isFastClick() && popItems.isNotEmpty()) {
            if (popBinding.root.parent == null) {
                showPopup()
            } else {
                hidePopup()
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // Checks run in order: an empty selection, then a total over the limit, then the conflict
        // summary. A non-empty summary waits for the dialog, otherwise the result goes out at
        // once.
        if (isSelectionEmpty()) {
            ToastUtils.showLongToast("请选择菜品分类")
            return
        }
        if (isOverMaxCount()) {
            ToastUtils.showLongToast("您最多可选择${maxSelectCount}个菜品分类")
            return
        }
        val summary = buildSelectedSummary()
        if (summary != "") {
            confirmReplaceTime(summary)
        } else {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // The callback receives the live selectMap itself, before the page closes or moves on.
        callBack?.onResult(selectMap)
        if (isRetainPage) {
            startSelectPage()
        } else {
            finishPage()
        }
    }

    private fun isSelectionEmpty(): Boolean {
        return selectMap.values.all { it.isEmpty() }
    }

    private fun isOverMaxCount(): Boolean {
        // The comparison is strictly greater, so exactly 1000 is accepted; for example, 600 base
        // picks plus 401 type-A picks give 1001 and are refused.
        return selectMap.values.sumBy { it.size } > maxSelectCount
    }

    private fun confirmReplaceTime(summary: String) {
        ConfirmDialog.builder()
            .setMessage("以下分类已有销售时段，确定要替换成新时段吗？")
            .setSubMessage(summary)
            .setCancelListener { dialog -> dismissDialog(dialog) }
            .setCancelText("取消")
            .setConfirmListener { dialog -> onReplaceConfirmed(dialog) }
            .setConfirmText("确定")
            .setContext(context)
            .show()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun onReplaceConfirmed(dialog: Dialog) {
        dialog.dismiss()
        // Drops every chosen category id from originCategoryList before the result goes out.
        collectSelectedIds()
        finishWithResult()
    }

    private fun collectSelectedIds() {
        val allSelectedIds = ArrayList<Long>()
        selectMap.values.forEach { list ->
            val ids = MenuCategoryGrouper.categoryRefIds(list)
            if (!CollectionUtils.isEmpty(ids)) {
                allSelectedIds.addAll(ids)
            }
        }
        originCategoryList.removeAll { allSelectedIds.contains(it.categoryId) }
    }

    fun setCallBack(callBack: ConflictListener) {
        this.callBack = callBack
    }

    private fun startSelectPage() {
        val bundle = Bundle()
        // Passes true when no KEY_CONFIG_SELECTED argument was given.
        bundle.putBoolean(TimeMultiPeriodSettingsFragment.argKeys.getDataArgKey(), selectedIds == null)
        val fragment = startPage(TimeMultiPeriodSettingsFragment::class.java, bundle) as TimeMultiPeriodSettingsFragment
        fragment.setResultCallback { menuItem, weekdayList ->
            onMenuItemResult(menuItem, weekdayList)
        }
    }

    private fun onMenuItemResult(menuItem: TimeMenuItemTO?, weekdayList: List<WeekDayOptions.WeekDayItem>) {
        val newCategories = buildMenuCategories(menuItem, weekdayList)
        // With no existing entries the new list is used as is. Otherwise the chosen ids are
        // removed first and the new entries go to the front, so each chosen category appears once,
        // with its new sale time. Example: origin [3, 8] and picks [8, 9] give [8 new, 9 new, 3].
        if (CollectionUtils.isEmpty(originCategoryList)) {
            originCategoryList = newCategories
        } else {
            removeSelectedFromOrigin()
            originCategoryList.addAll(0, newCategories)
        }
        openCategoryEditPage(originCategoryList)
    }

    private fun removeSelectedFromOrigin() {
        val selectedCategoryRefs = ArrayList<Long>()
        selectMap.values.forEach { list ->
            if (!CollectionUtils.isEmpty(list)) {
                selectedCategoryRefs.addAll(MenuCategoryGrouper.categoryRefIds(list))
            }
        }
        originCategoryList.removeAll { selectedCategoryRefs.contains(it.categoryId) }
    }

    private fun openCategoryEditPage(list: ArrayList<MenuCategoryTO>) {
        val bundle = Bundle()
        bundle.putBoolean("TAG_FROM_EDIT_PAGE", isFromEditPage)
        bundle.putSerializable("TAG_CATEGORY_LIST", list)
        val fragment = startPage(MultiCategorySelectFragment::class.java, bundle) as MultiCategorySelectFragment
        fragment.setOnConfirmListener(object : OnConfirmListener {
            override fun onConfirm(list: List<MenuCategoryTO>) {
                // Handler() binds to the current thread's looper. Posting at the front of the
                // queue runs the back-stack pop after this confirm call returns, ahead of other
                // pending messages.
                val handler = Handler()
                handler.postAtFrontOfQueue { returnToDishPage() }
            }
        })
    }

    private fun returnToDishPage() {
        val host = activity as PageHost?
        val pageTag = if (isFromEditPage()) {
            TimeIntervalMenuModifyFragment::class.java.name
        } else {
            TimeIntervalMenuCreateFragment::class.java.name
        }
        // Flag 0 pops back to the create or modify page but keeps that page, so every page opened
        // above it, this one included, is closed.
        host?.hostFragmentManager?.popBackStack(pageTag, 0)
    }

    private fun buildMenuCategories(menuItem: TimeMenuItemTO?, weekdayList: List<WeekDayOptions.WeekDayItem>): ArrayList<MenuCategoryTO> {
        val result = ArrayList<MenuCategoryTO>()
        val multiSaleTime = menuItem?.multiSaleTime
        val saleEndDate = multiSaleTime?.saleEndDate
        val saleBeginDate = multiSaleTime?.saleBeginDate
        val timePeriods = multiSaleTime?.timePeriods
        // The chosen weekdays are joined into one value that every entry shares.
        val weekNames = MenuCategoryGrouper.joinWeekValues(weekdayList)
        val excludePeriods = multiSaleTime?.excludePeriods
        val forceEffectPeriods = multiSaleTime?.forceEffectPeriods

        // One MultiSaleTime is built, and that same instance is given to every entry; a null
        // menuItem gives all-null time fields.
        val saleTime = MultiSaleTime(saleEndDate, saleBeginDate, timePeriods, weekNames, excludePeriods, forceEffectPeriods)

        for ((key, value) in selectMap) {
            for (item in value) {
                // The map key string is parsed back into the type code, so each entry records the
                // type it was picked under. For example, two base picks and one type-B pick give
                // three entries, in base-then-B order.
                result.add(MenuCategoryTO(item.id, item.name, null, null, key.toInt(), saleTime))
            }
        }
        return result
    }

    override fun onFragmentRemove() {
        super.onFragmentRemove()
        // The overlay lives in the activity's content view, so it would stay on screen after this
        // fragment goes unless it is removed here.
        hidePopup()
    }

    private fun updateSelectedCountView() {
        // Counts only CategoryRef rows; the header strings in the popup list are not counted.
        binding.titleText.text = "已选${popAdapter.items.count { it is CategoryRef }}个"
    }

    /**
     * Rebuilds the flat popup list: each non-empty type adds its header and then its picks, in
     * base, A, B order. Example: base with 2 picks, A with none and B with 1 gives [base header,
     * r1, r2, B header, r3] and a count of 3.
     */
    private fun updatePopItems() {
        popItems.clear()
        selectMap[DisplayCategory.BASE_CATEGORY.code().toString()]?.let { list ->
            if (list.isNotEmpty()) {
                popItems.add(DisplayCategory.BASE_CATEGORY.header())
                popItems.addAll(list)
            }
        }
        selectMap[DisplayCategory.DISPLAY_CATEGORY_A.code().toString()]?.let { list ->
            if (list.isNotEmpty()) {
                popItems.add(DisplayCategory.DISPLAY_CATEGORY_A.header())
                popItems.addAll(list)
            }
        }
        selectMap[DisplayCategory.DISPLAY_CATEGORY_B.code().toString()]?.let { list ->
            if (list.isNotEmpty()) {
                popItems.add(DisplayCategory.DISPLAY_CATEGORY_B.header())
                popItems.addAll(list)
            }
        }
        popAdapter.items = popItems
        popAdapter.notifyDataSetChanged()
        updateSelectedNumber()
    }

    private fun updateSelectedNumber() {
        val count = popAdapter.items.count { it is CategoryRef }
        binding.titleText.text = "已选${count}个"
    }

    private fun updatePageFragments() {
        val pageCount = pageAdapter.count
        for (i in 0 until pageCount) {
            val fragment = pageAdapter.getFragment(i)
            if (fragment is DishCategoryPage) {
                val selectedList = selectMap[categoryKeys[i]] ?: ArrayList()
                fragment.setSelectedIds(toIdList(selectedList))
            }
        }
    }

    private fun toIdList(list: List<CategoryRef>): List<Long> {
        // A null id becomes 0L.
        return list.map { it.id ?: 0L }
    }

    private fun showPopup() {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.bottomMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px128)
        // The overlay goes into the activity's content view rather than this fragment's layout, so
        // it covers the whole screen; the bottom margin is the one region left uncovered.
        contentContainer?.addView(popBinding.root, params)
        // Showing the popup swaps the search icon for the back icon, and hidePopup swaps them
        // back.
        binding.searchIcon.visibility = View.GONE
        binding.backIcon.visibility = View.VISIBLE
    }

    private fun hidePopup() {
        contentContainer?.removeView(popBinding.root)
        binding.searchIcon.visibility = View.VISIBLE
        binding.backIcon.visibility = View.GONE
    }

    // lists, per category type, the selected categories that already have a sale time
    private fun buildSelectedSummary(): String {
        // No conflict ids means an empty summary, so no dialog is shown.
        val conflictList = conflictIds?.toList()
        if (CollectionUtils.isEmpty(conflictList)) {
            return ""
        }
        var summary = ""
        for ((categoryKey, refs) in selectMap) {
            if (CollectionUtils.isEmpty(refs)) continue

            val categoryName = DisplayCategory.getName(Integer.parseInt(categoryKey)) + ":"
            var itemNames = ""

            for (ref in refs) {
                // A null ref id is matched as 0L.
                val conflictItem = conflictList?.contains(ref.id ?: 0L) ?: false
                if (conflictItem) {
                    itemNames += ref.name + ","
                }
            }

            if (itemNames.isNotEmpty()) {
                // Each type with a conflicting pick adds a new line with its name, a colon and the
                // conflicting names joined by commas. Example: conflictIds [5, 7] and base picks 5
                // Soup, 6 Rice, 7 Tea add a line reading the base type name followed by
                // ":Soup,Tea".
                summary += "\n " + (categoryName + itemNames).trimEnd(',')
            }
        }

        return summary
    }
}
