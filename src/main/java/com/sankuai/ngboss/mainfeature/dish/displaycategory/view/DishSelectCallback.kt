package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.ViewModelProviders
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategoryCreateOrEditViewModel
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO

/**
 * What the dish picker confirmed for a display category being added or edited: the picked dishes
 * become the category's linked dishes (the picker starts from the linked ones), the form is
 * rebuilt and the picker closes.
 */
class DishSelectCallback(
    private val picker: DishSelectFragment,
    private val editFragment: BaseDisplayCategoryFragment
) : DishSelectListener {

    override fun onDishSelected(dishItemVOs: List<DishItemVO>) {
        val viewModel = ViewModelProviders.of(editFragment).get(DisplayCategoryCreateOrEditViewModel::class.java)
        viewModel.getSpuList().value = dishItemVOs.distinctBy { it.spuId }.map { SimpleSpuInfo(it.spuId, it.name) }
        viewModel.getRefreshEvent().value = true
        picker.finishPage()
    }
}
