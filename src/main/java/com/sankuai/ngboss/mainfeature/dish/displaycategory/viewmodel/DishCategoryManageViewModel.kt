/*
 * Loads categories through DisplayCategoryApi and publishes results on LiveData: categoryLiveData
 * holds a group's full list, categoryList a filtered set of first-level base categories,
 * liveDataNoRelatedNum the count of dishes with no category, and bindGoodsResult the outcome of a
 * batch link. Each call passes its request through RxTransformer.handleResult, delivers on the
 * main thread to a ResponseCallback built with this view model, and sets page state and toasts
 * through StateViewModel.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.BatchBindGoodsRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayResponseTo
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A category group's categories (optionally of one source), and how many dishes have no category
 * of the group.
 */
class DishCategoryManageViewModel : StateViewModel() {

    val categoryLiveData = MutableLiveData<List<DishCategoryTO>>()
    val liveDataNoRelatedNum = MutableLiveData<Int>()

    /** Whether the last batch link of dishes to a category went through. */
    val bindGoodsResult = MutableLiveData<Boolean>()

    /** The first-level base categories a parent may be picked from. */
    @JvmField
    val categoryList = MutableLiveData<List<DishCategoryTO>>()

    /**
     * Looked up from NetworkManager on each access rather than held in a field.
     */
    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    /**
     * The categories last loaded (an empty list before any load).
     */
    fun getCategoryList(): MutableList<DishCategoryTO> = ArrayList(categoryLiveData.value ?: emptyList())

    /**
     * Sets no loading state. A null body publishes an empty list, and a failure marks the page
     * failed and toasts the message.
     */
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

    /**
     * The first-level base categories whose type is one of types and none of excludedTypes (a
     * category without a type holds dishes); source, when given, keeps those of that source.
     */
    fun loadCategories(source: Int?, types: List<Int>?, excludedTypes: List<Int>?) {
        setState(STATE_LOADING)
        api.queryCategories(DisplayCategory.BASE_CATEGORY.code, source)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DishCategoryTO>>(this) {
                override fun onSuccess(data: List<DishCategoryTO>?) {
                    val kept = (data ?: emptyList()).filter {
                        // A category without a type counts as SPU_AND_COMBO. For example, with
                        // types [1, 2] and excludedTypes [2], a first-level category of type 1 is
                        // kept and one of type 2 is dropped; second-level categories are always
                        // dropped. A null types or excludedTypes skips that check.
                        val type = it.type ?: DishParamType.SPU_AND_COMBO.value
                        it.isFirstLevel && (types == null || type in types) && (excludedTypes == null || type !in excludedTypes)
                    }
                    // An empty result shows the empty state, but the empty list is still
                    // published.
                    setState(if (kept.isEmpty()) STATE_EMPTY else STATE_CONTENT)
                    categoryList.value = kept
                }

                override fun onFailure(code: Int, message: String?) {
                    // On failure, categoryList keeps its previous value.
                    setState(STATE_FAILED)
                }
            })
    }

    fun noDisplayCategoryGroupId(request: NoDisplayRequestTo) {
        api.queryNoDisplayDishes(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NoDisplayResponseTo>(this) {
                override fun onSuccess(data: NoDisplayResponseTo?) {
                    // Only the total is published and the page of goods is ignored; the count is
                    // written only on success.
                    liveDataNoRelatedNum.value = data?.totalCount ?: 0
                }
            })
    }

    fun batchBindGoods(request: BatchBindGoodsRequestTo) {
        api.batchBindGoods(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BooleanApiResponse>(this) {
                override fun onSuccess(data: BooleanApiResponse?) {
                    bindGoodsResult.value = true
                }

                override fun onFailure(code: Int, message: String?) {
                    showToast(message)
                    // A failure toasts the server's message and publishes false, so observers see
                    // both outcomes.
                    bindGoodsResult.value = false
                }
            })
    }
}
