package com.sankuai.ngboss.mainfeature.promotion.view.base

import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage

/**
 * The category picker of the promotion editors: the dish category page, preselected with a rule's
 * category ids, whose confirm hands the picked categories themselves (in list order) to the
 * editor, which closes the page.
 */
class CategoryPickerPage : DishCategoryPage() {

    private var onPicked: ((List<DishCategoryTO>) -> Unit)? = null

    /** The preselected category ids. */
    var selectedIds: List<Long> = emptyList()
        @JvmName("assignSelectedIds") set(value) {
            field = value
            setSelectedIds(value)
        }

    var categoryIdList: List<Long>
        get() = selectedIds
        set(value) {
            selectedIds = value
        }

    fun setSelectedCategoryIds(ids: List<Long>) {
        selectedIds = ids
    }

    fun setSelectCategoryIds(ids: List<Long>) {
        selectedIds = ids
    }

    fun setOnPicked(listener: (List<DishCategoryTO>) -> Unit) {
        onPicked = listener
    }

    fun setOnConfirmListener(listener: (List<DishCategoryTO>) -> Unit) {
        onPicked = listener
    }

    fun setOnCategoriesSelected(listener: (List<DishCategoryTO>) -> Unit) {
        onPicked = listener
    }

    fun setOnSelected(listener: (List<DishCategoryTO>) -> Unit) {
        onPicked = listener
    }

    override fun bindGoods(codes: List<Long>?) {
        val listener = onPicked ?: return super.bindGoods(codes)
        val loaded = (viewModel as DishCategoryManageViewModel).categoryLiveData.value ?: emptyList()
        listener(loaded.filter { it.categoryId != null && codes.orEmpty().contains(it.categoryId) })
    }
}
