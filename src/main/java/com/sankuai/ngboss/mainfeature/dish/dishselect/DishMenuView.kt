/*
 * Shows a category tree (an ExpandableListView) next to a dish list (a RecyclerView) and keeps the
 * two in step in both directions. A tap on a category scrolls the dish list to that category's
 * header row, found through the categoryPositions index that setData rebuilds. Scrolling the dish
 * list reads the category of the top visible row and marks the matching group or child in the tree
 * via selectPosition. setAdapter must run before setData or any interaction, since both adapters
 * are lateinit. The flat row indexes used for checking assume that at most the target group is
 * expanded, so selectPosition collapses every other group first.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.databinding.DishMenuBinding
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuAdapter
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.CategoryHeaderBinder
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuSelectBinder
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishcategory.DishCategoryAdapter
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListDecoration
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO

class DishMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DishMenuView"
    }

    /**
     * Inflated in init and attached to this view, so the layout exists before any setter runs.
     */
    private var binding: DishMenuBinding
    //分类列表映射信息,categoryId -> position
    private val categoryPositions = HashMap<Long, Int>()
    /**
     * Assigned in setAdapter; reading either adapter before that throws.
     */
    private lateinit var categoryAdapter: DishCategoryAdapter
    private lateinit var dishMenuAdapter: DishMenuAdapter

    /**
     * Category id last synced from scrolling; -1 means none. Selection is redone only when the id
     * changes.
     */
    private var lastCategoryId: Long = -1

    init {
        binding = DishMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Wires both lists and then installs the click and scroll listeners, so it must be called once
     * before setData.
     */
    fun setAdapter(categoryAdapter: DishCategoryAdapter, dishMenuAdapter: DishMenuAdapter) {
        this.categoryAdapter = categoryAdapter
        this.dishMenuAdapter = dishMenuAdapter
        binding.ngCategory.setAdapter(categoryAdapter)
        binding.ngDishList.adapter = dishMenuAdapter
        setupListeners()
        setupDishList()
    }

    /**
     * Indexes each header row in dishMenuList by its categoryId before the adapters get the data.
     * Example: [header A, dish, dish, header B] maps A to 0 and B to 3; a repeated id keeps its
     * last index.
     */
    fun setData(categories: List<CategoryTO>, dishMenuList: List<Any>) {
        if (categoryAdapter != null && dishMenuAdapter != null) {
            categoryPositions.clear()
            dishMenuList.forEachIndexed { index, item ->
                if (item is DishCategoryHeaderVO) {
                    categoryPositions[item.categoryId] = index
                }
            }
            categoryAdapter.setItems(categories)
            dishMenuAdapter.setItems(dishMenuList)
        }
    }

    /**
     * Listeners return true, so the tree's default expand and collapse on tap is suppressed and
     * expansion is driven by selectPosition and the handlers.
     */
    private fun setupListeners() {
        if (!this::categoryAdapter.isInitialized) categoryAdapter = DishCategoryAdapter()
        binding.ngCategory.setOnGroupClickListener { parent, v, groupPosition, id ->
            handleGroupClick(parent, v, groupPosition, id)
        }
        binding.ngCategory.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            handleChildClick(parent, v, groupPosition, childPosition, id)
        }
        binding.ngCategory.setOnGroupCollapseListener {
            handleGroupCollapse(it)
        }
        binding.ngCategory.setOnGroupExpandListener {
            handleGroupExpand(it)
        }
        binding.ngCategory.setGroupIndicator(null)
        binding.ngCategory.setAdapter(categoryAdapter)
    }

    private fun handleChildClick(parent: ExpandableListView, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        ELog.info(TAG, "onChildClick() called with: groupPosition = [$groupPosition], childPosition = [$childPosition], id = [$id]")
        // This flat index holds only while no earlier group is expanded, which selectPosition
        // keeps true. Group g then sits at flat row g, and its children follow it, so group 2
        // child 1 gives row 4.
        val index = groupPosition + childPosition + 1
        parent.apply {
            setItemChecked(index, true)
            setSelectionFromTop(index, parent.measuredHeight / 2)
        }
        // The child's id is used as a category id; an id with no header falls back to row 0.
        scrollDishListTo(getCategoryPosition(categoryAdapter.getChildId(groupPosition, childPosition)))
        return true
    }

    private fun handleGroupClick(parent: ExpandableListView, v: View?, groupPosition: Int, id: Long): Boolean {
        ELog.info(TAG, "onGroupClick() called with: groupPosition = [$groupPosition], id = [$id]")
        val childrenCount = categoryAdapter.getChildrenCount(groupPosition)
        // A group with children behaves as a tap on its first child, expanding only that group.
        if (childrenCount > 0) {
            selectPosition(parent, groupPosition, 0)
            scrollDishListTo(getCategoryPosition(categoryAdapter.getChildId(groupPosition, 0)))
            // With earlier groups collapsed, the first child sits at flat row groupPosition + 1,
            // which is centred vertically.
            parent.apply { setSelectionFromTop(groupPosition + 1, parent.measuredHeight / 2) }
        } else {
            // A childless group collapses every expanded group, so its flat row equals
            // groupPosition, then scrolls to the group's own header.
            val groupCount: Int = categoryAdapter.getGroupCount()
            for (i in 0 until groupCount) {
                if (parent.isGroupExpanded(i)) {
                    binding.ngCategory.collapseGroup(i)
                }
            }
            parent.apply {
                setItemChecked(groupPosition, true)
                scrollDishListTo(getCategoryPosition(categoryAdapter.getGroupId(groupPosition)))
                setSelectionFromTop(groupPosition, parent.measuredHeight / 2)
            }
        }
        return true
    }

    /**
     * Collapse and expand callbacks only log; they do not change selection.
     */
    private fun handleGroupCollapse(groupPosition: Int) {
        ELog.info(TAG, "onGroupCollapse() called with: groupPosition = [$groupPosition]")
    }

    private fun handleGroupExpand(groupPosition: Int) {
        ELog.info(TAG, "onGroupExpand() called with: groupPosition = [$groupPosition]getCheckedItemPosition = [${binding.ngCategory.getCheckedItemPosition()}]")
    }

    /**
     * Keeps only the target group open so the flat index group + child + 1 stays valid. Example:
     * group 3, child 0 checks row 4. Expanding is skipped if the group is already open.
     */
    private fun selectPosition(eListView: ExpandableListView, group: Int, child: Int) {
        ELog.info(TAG, "selectPosition() called with: groupPosition = [$group], childPosition = [$child]")
        val adapter = eListView.expandableListAdapter
        val groupCount: Int = adapter.groupCount
        for (i in 0 until groupCount) {
            if (group != i && eListView.isGroupExpanded(i)) {
                eListView.collapseGroup(i)
            }
        }
        if (eListView.isGroupExpanded(group).not()) {
            eListView.expandGroup(group, true)
        }
        eListView.setItemChecked(group + child + 1, true)
    }

    /**
     * Offset 0 puts the target row at the top of the list; this can itself fire onScrolled, which
     * then resyncs the tree to that row's category.
     */
    private fun scrollDishListTo(position: Int) {
        (binding.ngDishList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    private fun setupDishList() {
        binding.ngDishList.layoutManager = LinearLayoutManager(context)
        // Without an item animator, changes land at once and scroll positions are not skewed by
        // animations.
        binding.ngDishList.itemAnimator = null
        binding.ngDishList.addItemDecoration(DishListDecoration())
        binding.ngDishList.adapter = dishMenuAdapter
        binding.ngDishList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Runs on every scroll step; updateCurrentCategory skips repeated ids, so the tree is
            // touched only when the top category changes.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateCurrentCategory(recyclerView)
            }
        })
    }

    private fun updateCurrentCategory(recyclerView: RecyclerView) {
        //找到当前可见的id
        val categoryId = findTopCategoryId(recyclerView)
        if (lastCategoryId != categoryId) {
            lastCategoryId = categoryId
            // Recording -1 means a later return to the previous category is treated as a change
            // and reselected.
            if (categoryId == -1L) {
                return
            }
            // An id the category adapter cannot place returns null and leaves the tree as it is.
            val position = categoryAdapter.getPositionOf(lastCategoryId)
            if (position != null) {
                ELog.info(TAG, "onScrolled: " + lastCategoryId + " " + position)
                selectPosition(binding.ngCategory, position.groupPosition, position.childPosition)
            }
        }
    }

    /**
     * Reads the holder of the first visible row. Only category headers and dish rows carry an id;
     * any other holder, or no holder, yields -1.
     */
    private fun findTopCategoryId(recyclerView: RecyclerView): Long {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val holder = recyclerView.findViewHolderForLayoutPosition(layoutManager?.findFirstVisibleItemPosition() ?: 0)
        var categoryId: Long = -1
        if (holder is CategoryHeaderBinder.CategoryHeaderHolder) {
            categoryId = holder.item!!.categoryId
        } else if (holder is DishMenuSelectBinder.DishItemHolder) {
            categoryId = holder.binding.item!!.categoryId
        }
        return categoryId
    }

    private fun getCategoryPosition(categoryId: Long): Int {
        // An unknown id maps to 0, so the dish list scrolls to the top.
        return categoryPositions[categoryId] ?: 0
    }
}
