/*
 * Manages the display categories of one category group: it sets up the page, loads the group's
 * category list and its count of dishes with no display category, and sends each list action to
 * another page. refreshData sends both requests through DishCategoryManageViewModel, and
 * onFragmentAdd calls it once the base setup has run. The count comes back through
 * liveDataNoRelatedNum, which observeCategories subscribes to and updateNoRelatedHint renders.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.NoRelatedCategoryListFragment
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

class DishCategoryManageFragment : DishCategoryBaseFragment() {

    override fun initViews() {
        setTitle(DisplayCategory.getGroupName(displayCategoryCode))

        // setCompoundDrawables draws a drawable only within its bounds, so each icon first gets
        // bounds of its minimum size; both icons go in the top slot, above the text.
        binding.run {
            tabLayout.setVisibility(View.GONE)
            rankTextView.setVisibility(View.VISIBLE)
            reportReleatedItemButton.setVisibility(View.VISIBLE)
            // The hint starts visible; updateNoRelatedHint hides it once a count of zero or below
            // arrives.
            noRelatedHintView.setVisibility(View.VISIBLE)
            var drawable = ResourceUtils.getDrawable(R.drawable.ng_category_rank)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            rankTextView.setCompoundDrawables(null, drawable, null, null)

            drawable = ResourceUtils.getDrawable(R.drawable.ng_category_relate_icon)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            reportReleatedItemButton.setCompoundDrawables(null, drawable, null, null)
            noRelatedHintView.setOnClickListener { openNoRelatedDishes() }
        }
    }

    /**
     * 打开未关联菜品界面
     */
    private fun openNoRelatedDishes() {
        val data = Bundle()
        // The group code goes in as an Int here, while the add and edit pages get it as a Long.
        data.putInt("key_display_category_code", BooleanUtils.to(displayCategoryCode, 201))
        startPage(NoRelatedCategoryListFragment::class.java, data)
    }

    override fun reloadData() {
        // Without permission 10010 nothing happens; with it, the add page opens only when
        // displayCategoryCode is set, since this path skips BooleanUtils.to.
        if (!PermissionManager.getInstance().hasPermission(10010)) {
            return
        }
        displayCategoryCode?.run {
            val data = Bundle()
            data.putLong("_categoryGroupCode", this.toLong())
            startPage(DisplayCategoryAddFragment::class.java, data)
        }
    }

    override fun refreshData() {

        // A filter code that maps to zero or below is sent as null instead of as a non-positive
        // value; the page keeps it, so an empty list under filter 0 offers the add button.
        (viewModel as DishCategoryManageViewModel).getCategoryList(BooleanUtils.to(displayCategoryCode, 201),  filterCode?.takeIf { it > 0 })
        // Second request: page 1, 20 per page, for the same group code as the list request above.
        val to =  NoDisplayRequestTo()
        to.categoryGroupCode = BooleanUtils.to(displayCategoryCode, 201)
        to.pageNo = 1
        to.pageSize = 20
        (viewModel as DishCategoryManageViewModel).noDisplayCategoryGroupId(to)
    }

    override fun onSubCategoriesSelected(categories: MutableList<out DishCategoryTO>?) {
        // Permission 10015 gates the sort page; the selected categories are passed whole as a
        // parcelable list.
        if (!PermissionManager.getInstance().hasPermission(10015)) {
            return
        }
        val uri = Bundle()
        uri.putParcelableArrayList("categories", categories as ArrayList<DishCategoryTO>)
        uri.putInt("key_display_category_code", BooleanUtils.to(displayCategoryCode, 201))
        startPage(DishCategorySortFragment::class.java, uri)
    }

    override fun onCategoryClick(category: DishCategoryTO) {
        // Returns without navigating when categoryId is null; canDelete() is evaluated here and
        // passed to the detail page.
        if (category?.categoryId == null) {
            return
        }
        val data = Bundle()
        data.putLong("key_id", category.categoryId)
        data.putBoolean("key_can_delete", category.canDelete())
        startPage(DisplayCategoryDetailFragment::class.java, data)
    }

    override fun onCategoryEdit(category: DishCategoryTO) {
        // Editing needs both the group code and the category id; a null for either opens nothing,
        // and BooleanUtils.to is not used.
        val groupCode = displayCategoryCode ?: return
        if (category?.categoryId == null) {
            return
        }

        val data = Bundle()
        data.putLong("_categoryGroupCode", groupCode.toLong())
        data.putLong("key_id", category.categoryId)
        data.putBoolean("key_can_delete", category.canDelete())
        startPage(DisplayCategoryEditFragment::class.java,data)
    }

    override fun onAddCategory() {

        // No permission check here, and the code always goes through
        // BooleanUtils.to(displayCategoryCode, 201).
        val data = Bundle()
        data.putLong("_categoryGroupCode", BooleanUtils.to(displayCategoryCode, 201).toLong())
        startPage(DisplayCategoryAddFragment::class.java, data)
    }

    override fun observeCategories() {
        super.observeCategories()
        (viewModel as DishCategoryManageViewModel).liveDataNoRelatedNum.observe(this, Observer { num -> updateNoRelatedHint(num) })
    }

    /**
     * 更新未被关联提示
     * @param num 未被关联菜品数
     */
    private fun updateNoRelatedHint(num: Int?) {
        // Example: a count of 3 shows the hint reading 您有 3 个菜品未设置展示分类; zero or a negative count
        // hides the view, though its text is still set.
        val count = BooleanUtils.to(num, 0)
        binding.noRelatedHintView.visibility = if (count <= 0) View.GONE else View.VISIBLE
        binding.noRelatedTextView.text = "您有 " + count + " 个菜品未设置展示分类"
    }
    override fun onFragmentAdd() {
        super.onFragmentAdd()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
