/*
 * Shows the base category group on the shared DishCategoryBaseFragment screen and opens the add,
 * detail, edit and sort pages with the arguments each needs. Category lists handed to other pages
 * are copies of the view model's last load, so those pages can change them freely.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.os.Bundle
import android.view.View
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

/**
 * Route /dishCategoryManage: the base dish categories. A tap views one (and may delete it), "edit"
 * edits it, a group's "sort" sorts its children, and "add" adds one under the categories loaded.
 */
class DishCategoryManageActivity : DishCategoryBaseFragment() {

    private val manageViewModel: DishCategoryManageViewModel
        get() = viewModel as DishCategoryManageViewModel

    override fun initViews() {
        setTitle(DisplayCategory.BASE_CATEGORY.groupName)
        binding.tabLayout.visibility = View.GONE
        binding.rankTextView.visibility = View.VISIBLE
    }

    override fun refreshData() {
        // A filterCode of zero or below becomes null, so no filter is sent: 0 sends null and 3
        // sends 3.
        manageViewModel.getCategoryList(DisplayCategory.BASE_CATEGORY.code, filterCode?.takeIf { it > 0 })
    }

    override fun reloadData() {
        // Reloading opens the add page.
        onAddCategory()
    }

    override fun onAddCategory() {
        // Without permission 10010 the add page does not open.
        if (!PermissionManager.getInstance().hasPermission(10010)) {
            return
        }
        val args = Bundle()
        // The add page picks the parent among the categories loaded here.
        args.putParcelableArrayList("categories", ArrayList(manageViewModel.getCategoryList()))
        startPage(DishCategoryAddFragment::class.java, args)
    }

    override fun onCategoryClick(item: DishCategoryTO) {
        val args = Bundle()
        args.putParcelable("category", item)
        // The detail page is told whether this category may be deleted.
        args.putBoolean("delete", item.canDelete())
        startPage(DishCategoryDetailFragment::class.java, args)
    }

    override fun onCategoryEdit(item: DishCategoryTO) {
        val args = Bundle()
        args.putParcelable("category", item)
        args.putBoolean("delete", item.canDelete())
        // The edit page also gets the loaded categories, to pick a parent from.
        args.putParcelableArrayList("categories", ArrayList(manageViewModel.getCategoryList()))
        startPage(DishCategoryEditFragment::class.java, args)
    }

    override fun onSubCategoriesSelected(subCategories: MutableList<out DishCategoryTO>?) {
        // Needs permission 10015 and at least one subcategory. The sort page is told the base
        // group code that the ids belong to.
        if (!PermissionManager.getInstance().hasPermission(10015) || subCategories.isNullOrEmpty()) {
            return
        }
        val args = Bundle()
        args.putParcelableArrayList("categories", ArrayList(subCategories))
        args.putInt("key_display_category_code", DisplayCategory.BASE_CATEGORY.code)
        startPage(DishCategorySortFragment::class.java, args)
    }
}
