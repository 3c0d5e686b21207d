/*
 * Loads a group's display categories and keeps only the first-level ones, as id-and-name items for
 * the page's single-choice list. The loading state is set before the request, and a failure sets
 * the failed state.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryListItem
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The first-level categories of a display category group, the ones a second-level category may
 * be put under.
 */
class DisplayCategorySingleSelectViewModel : StateViewModel() {

    val categoryList = MutableLiveData<List<DisplayCategoryListItem>>()

    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    fun loadCategories(groupCode: Long) {
        setState(STATE_LOADING)
        // groupCode is narrowed with toInt, which keeps the low 32 bits, so a code above
        // Int.MAX_VALUE would reach the API as a different number. The second argument is always
        // null here.
        api.queryCategories(groupCode.toInt(), null)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DishCategoryTO>>(this) {
                override fun onSuccess(data: List<DishCategoryTO>?) {
                    // A null response counts as empty. For example, categories A (first level), A1
                    // (second level) and B (first level) become the two items A and B, in the
                    // server's order.
                    categoryList.value = (data ?: emptyList()).filter { it.isFirstLevel }
                        .map { DisplayCategoryListItem(it.categoryId, it.categoryName) }
                }

                override fun onFailure(code: Int, message: String?) {
                    // Only the state changes on failure; no toast is shown and categoryList keeps
                    // its previous value.
                    setState(STATE_FAILED)
                }
            })
    }
}
