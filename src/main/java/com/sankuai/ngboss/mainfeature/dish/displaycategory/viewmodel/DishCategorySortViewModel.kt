/*
 * Holds the categories the page reorders in sortList and submits their order. submitSort sends the
 * group code with the category ids, taken in the list's current order. On success sortResult gets
 * a success entry, a toast is shown and close() is called. On failure sortResult gets a failure
 * entry with the server's message.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortResultTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The categories being sorted (the sort view reorders the list in place) and the submit; success
 * closes the page, a failure is posted for a retry.
 */
class DishCategorySortViewModel : BaseViewModel() {

    /**
     * Nothing in this class fills this list except loadCategories, which posts its own value
     * again, so the page fills it through getSortList; the order of its value is the order that
     * gets submitted.
     */
    private val sortList = MutableLiveData<List<DishCategoryTO>>()
    private val sortResult = MutableLiveData<DishCategorySortResultTO>()
    private var categoriesType = 0

    fun getSortList(): MutableLiveData<List<DishCategoryTO>> = sortList

    fun getSortResult(): MutableLiveData<DishCategorySortResultTO> = sortResult

    fun setCategoriesType(categoriesType: Int) {
        this.categoriesType = categoriesType
    }

    fun submitSort(categoryGroupCode: Int) {
        // With no value set the method returns before any request, while an empty list is still
        // sent. For example, categories with ids 5 and 9 dragged into the order 9, 5 are sent as
        // ids [9, 5].
        val ids = sortList.value?.map { it.categoryId } ?: return
        NetworkManager.getService(DisplayCategoryApi::class.java)
            .sortCategories(DishCategorySortRequestTO(categoryGroupCode, ids))
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BooleanApiResponse>(this) {
                override fun onSuccess(data: BooleanApiResponse?) {
                    // A success entry carries no message, and it is posted before close() runs.
                    sortResult.value = DishCategorySortResultTO(true, null)
                    showToast("排序成功")
                    close()
                }

                override fun onFailure(code: Int, message: String?) {
                    // The message may be null, and the page can retry with submitSort on the same
                    // list.
                    sortResult.value = DishCategorySortResultTO(false, message)
                }
            })
    }

    /**
     * Shows the list again as it came (a code no group has cannot be submitted).
     */
    fun loadCategories() {
        // LiveData dispatches every setValue, even of the same object, so observers redraw from
        // the list as it now stands; with no value they receive null.
        sortList.value = sortList.value
    }
}
