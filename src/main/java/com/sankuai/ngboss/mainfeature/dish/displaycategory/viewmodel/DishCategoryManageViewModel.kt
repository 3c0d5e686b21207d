package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayResponseTo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A category group's categories (optionally of one source), and how many dishes have no category
 * of the group.
 */
class DishCategoryManageViewModel : StateViewModel() {

    val categoryLiveData = MutableLiveData<List<DishCategoryTO>>()
    val liveDataNoRelatedNum = MutableLiveData<Int>()

    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    /**
     * The categories last loaded (an empty list before any load).
     */
    fun getCategoryList(): MutableList<DishCategoryTO> = ArrayList(categoryLiveData.value ?: emptyList())

    fun getCategoryList(categoryGroupCode: Int, filterCode: Int?) {
        api.queryCategories(categoryGroupCode, filterCode)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DishCategoryTO>>(this) {
                override fun onSuccess(data: List<DishCategoryTO>?) {
                    categoryLiveData.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    fun noDisplayCategoryGroupId(request: NoDisplayRequestTo) {
        api.queryNoDisplayDishes(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NoDisplayResponseTo>(this) {
                override fun onSuccess(data: NoDisplayResponseTo?) {
                    liveDataNoRelatedNum.value = data?.totalCount ?: 0
                }
            })
    }
}
