/*
 * Loads one display category's detail into detail and moves the page state from loading to
 * content, or to failed. deleteCategory calls the same API with the delete type and hands the
 * outcome to DisplayCategoryDetailRemoveCategoryCallback, built with this view model. The page
 * reads the detail through getDetail and observes removeResult.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A display category with its dishes, read only, and its delete (outcome in removeResult).
 */
class DisplayCategoryDetailViewModel : StateViewModel() {

    private val detail = MutableLiveData<DisplayCategoryDetailTO>()
    val removeResult = MutableLiveData<RemoveCategoryResultTO>()

    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    fun getDetail(): MutableLiveData<DisplayCategoryDetailTO> = detail

    fun loadDetail(categoryId: Long) {
        // The loading state is set before the request, so the page shows it until one of the
        // callbacks replaces it.
        setState(STATE_LOADING)
        api.queryCategoryDetail(categoryId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<DisplayCategoryDetailTO>(this) {
                override fun onSuccess(data: DisplayCategoryDetailTO?) {
                    setState(STATE_CONTENT)
                    // The response is posted as it arrives, so observers of detail can receive
                    // null.
                    detail.value = data
                }

                override fun onFailure(code: Int, message: String?) {
                    // A failure sets the failed state and shows the server's message; detail keeps
                    // whatever it held before.
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    /**
     * deleteType 1 deletes the category's second-level categories (and unlinks their dishes) too.
     */
    fun deleteCategory(categoryId: Long, deleteType: Int) {
        // Unlike loadDetail, this sets no page state, and deleteType is passed to the API
        // unchanged.
        api.deleteCategory(categoryId, deleteType)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DisplayCategoryDetailRemoveCategoryCallback(this))
    }
}
