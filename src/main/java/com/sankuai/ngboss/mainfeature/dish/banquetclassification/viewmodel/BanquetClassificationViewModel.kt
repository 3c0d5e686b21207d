/*
 * Holds the state of the banquet classification screens in LiveData that the pages observe: the
 * accumulated list pages, the form's classification, the parent choices, save outcomes and errors.
 * Each action builds a request from the current LiveData values and runs it through
 * RxTransformer.handleResult on the main thread, with a ResponseCallback tied to this view model.
 * The result goes back into LiveData. The form must be put into classification before setLevel,
 * submit or deleteClassification do anything; each returns silently while it is null.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationApi
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationPageTO
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The banquet classification list (paged), the add/edit form and the parent picker. Failures go to
 * errorResult as (code, message); -1 is a failed list load.
 */
class BanquetClassificationViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never makes a request never looks the service up.
     */
    private val api: BanquetClassificationApi by lazy { NetworkManager.getService(BanquetClassificationApi::class.java) }
    private val classificationData = MutableLiveData<BanquetClassificationPageTO>()
    /**
     * Local validation problems use code 0 and a failed list load uses -1; other failures carry
     * the server's code.
     */
    private val errorResult = MutableLiveData<Pair<Int, String>>()
    private val classification = MutableLiveData<BanquetClassificationTO>()
    /**
     * first is always true when set here; second says whether the form stays open for another
     * entry.
     */
    private val saveResult = MutableLiveData<Pair<Boolean, Boolean>>()
    private val parentClassifications = MutableLiveData<List<BanquetClassificationTO>>()
    /**
     * Only stored and read back here; no request depends on it.
     */
    private var editMode = false

    fun getClassificationData(): MutableLiveData<BanquetClassificationPageTO> = classificationData
    fun getErrorResult(): MutableLiveData<Pair<Int, String>> = errorResult
    fun getClassification(): MutableLiveData<BanquetClassificationTO> = classification
    fun getSaveResult(): MutableLiveData<Pair<Boolean, Boolean>> = saveResult
    fun getParentClassifications(): MutableLiveData<List<BanquetClassificationTO>> = parentClassifications

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun isEditMode(): Boolean = editMode

    /**
     * Loads page 1 when clearing (replacing the rows), else the page after the current one
     * (appending to them).
     */
    fun loadClassifications(shouldClearList: Boolean) {
        // Captured before the request, so the success handler appends to the rows that were shown
        // when this load started.
        val current = classificationData.value
        // With no page loaded yet, even a load-more asks for page 1; for example, a current pageNo
        // of 2 with shouldClearList false requests page 3.
        val pageNo = if (shouldClearList || current?.page == null) 1 else current.page!!.pageNo + 1
        api.queryClassifications(pageNo, PAGE_SIZE)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetClassificationPageTO>(this) {
                override fun onSuccess(data: BanquetClassificationPageTO?) {
                    val page = data ?: BanquetClassificationPageTO()
                    // Page 1 replaces the list; later pages come after the rows already held, for
                    // example 20 held plus 20 new gives 40.
                    if (pageNo > 1 && current?.items != null) {
                        page.items = current.items!! + (page.items ?: emptyList())
                    }
                    // The server's page info may be missing, so a default one is made.
                    if (page.page == null) {
                        page.page = BanquetClassificationPageTO.PageInfo()
                    }
                    // Overwritten with the number requested, which the next load-more adds one to.
                    page.page!!.pageNo = pageNo
                    classificationData.value = page
                }

                override fun onFailure(code: Int, message: String?) {
                    // The server's code is dropped so the page can tell a failed list load from
                    // other errors.
                    errorResult.value = Pair(-1, message ?: "")
                }
            })
    }

    fun loadParentClassifications() {
        api.queryParents()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<BanquetClassificationTO>>(this) {
                override fun onSuccess(data: List<BanquetClassificationTO>?) {
                    parentClassifications.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    // Unlike the empty list that an empty successful reply gives, null marks that
                    // the parents could not be loaded.
                    parentClassifications.value = null
                    errorResult.value = Pair(code, message ?: "")
                }
            })
    }

    /**
     * Level 1 has no parent; the form is posted again so the parent line follows the level.
     */
    fun setLevel(level: Int) {
        val item = classification.value ?: return
        item.level = level
        if (level == 1) {
            item.parentId = null
            item.parentName = null
        }
        // Setting the same object again still notifies observers, so the form redraws with the
        // changed level.
        classification.value = item
    }

    /**
     * Saves the form; continueAdding keeps the page open for the next one.
     */
    fun submit(continueAdding: Boolean) {
        val item = classification.value ?: return
        // Checks run locally first with code 0, and nothing is sent when one fails.
        if (item.banquetName.isNullOrBlank()) {
            errorResult.value = Pair(0, "请输入类型名称")
            return
        }
        // Only level 2 needs a parent; setLevel(1) clears it.
        if (item.level == 2 && item.parentId == null) {
            errorResult.value = Pair(0, "请选择所属一级类型")
            return
        }
        api.save(item)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetClassificationTO>(this) {
                override fun onSuccess(data: BanquetClassificationTO?) {
                    // The saved object the server returns is not used.
                    saveResult.value = Pair(true, continueAdding)
                }

                override fun onFailure(code: Int, message: String?) {
                    errorResult.value = Pair(code, message ?: "")
                }
            })
    }

    /**
     * Deletes the classification on the form; force confirms a delete the server asked about.
     */
    fun deleteClassification(force: Boolean) {
        // Without a form, or for a classification with no banquetId yet, nothing is sent.
        val id = classification.value?.banquetId ?: return
        api.delete(id, force)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NetBooleanResponse>(this) {
                override fun onSuccess(data: NetBooleanResponse?) {
                    // A delete reuses saveResult with the continue flag false.
                    saveResult.value = Pair(true, false)
                }

                override fun onFailure(code: Int, message: String?) {
                    errorResult.value = Pair(code, message ?: "")
                }
            })
    }

    companion object {
        /**
         * Used for every page request; it equals PageInfo's default pageSize.
         */
        private const val PAGE_SIZE = 20
    }
}
