package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EditDisplayCategoryRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A display category being added or edited: the category and its linked dishes (the form rebuilds
 * its rows on each refresh event), its save (saveResult) and delete (removeResult), and whether
 * some of its fields are locked by the HQ (dishFieldControl).
 */
class DisplayCategoryCreateOrEditViewModel : StateViewModel() {

    private val category = MutableLiveData<DisplayCategoryDetailTO.DisplayCategory>()
    private val spuList = MutableLiveData<List<SimpleSpuInfo>>()
    private val refreshEvent = MutableLiveData<Boolean>()

    /** The category, under the name the edit page reads it by. */
    val categoryDetail: MutableLiveData<DisplayCategoryDetailTO.DisplayCategory>
        get() = category

    /** The linked dishes, under the name the edit page reads them by. */
    val relatedSpuList: MutableLiveData<List<SimpleSpuInfo>>
        get() = spuList

    val saveResult = MutableLiveData<Boolean>()
    val removeResult = MutableLiveData<RemoveCategoryResultTO>()
    val dishFieldControl = MutableLiveData<Boolean>()

    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    fun getCategory(): MutableLiveData<DisplayCategoryDetailTO.DisplayCategory> = category

    fun getSpuList(): MutableLiveData<List<SimpleSpuInfo>> = spuList

    fun getRefreshEvent(): MutableLiveData<Boolean> = refreshEvent

    fun fetchCategoryDetail(categoryId: Long) {
        setState(STATE_LOADING)
        api.queryCategoryDetail(categoryId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<DisplayCategoryDetailTO>(this) {
                override fun onSuccess(data: DisplayCategoryDetailTO?) {
                    setState(STATE_CONTENT)
                    category.value = data?.category
                    spuList.value = data?.spus ?: emptyList()
                    val control = data?.category?.fieldControl
                    dishFieldControl.value = control != null && !control.isAllFieldEditable()
                    refreshEvent.value = true
                }

                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    fun saveCategory(request: EditDisplayCategoryRequestTO) {
        api.saveCategory(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveCallback(this))
    }

    /**
     * The add page's save: saveResult then gets flag (true: close the page, false: start the next one).
     */
    fun saveCategory(request: EditDisplayCategoryRequestTO, flag: Boolean) {
        api.saveCategory(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveWithFlagCallback(this, flag))
    }

    /**
     * A new, empty first-level category of the group, with no dishes linked yet.
     */
    fun startNewCategory(categoryGroupCode: Long) {
        category.value = DisplayCategoryDetailTO.DisplayCategory(
            categoryGroupCode = categoryGroupCode,
            level = DisplayCategoryDetailTO.LEVEL_FIRST
        )
        spuList.value = emptyList()
        refreshEvent.value = true
    }

    /**
     * deleteType 1 deletes the category's second-level categories too.
     */
    fun deleteCategory(categoryId: Long, deleteType: Int) {
        api.deleteCategory(categoryId, deleteType)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveCategoryCallback(this))
    }

    fun setCategoryId(categoryId: Long) {
        category.value?.categoryId = categoryId
        refreshEvent.value = true
    }

    fun setParentCategory(parentId: Long?, parentName: String?) {
        category.value?.let {
            it.parentId = parentId
            it.parentName = parentName
        }
        refreshEvent.value = true
    }
}
