/*
 * Sends the page's query for the dishes without a category in a group, and posts the response to
 * noDisplayResult, which the page reads through getNoDisplayResult. The loading state is set
 * first; a failure sets the failed state and shows the server's message.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayResponseTo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The dishes that have no category of a category group.
 */
class NoDisplayCategoryListViewModel : StateViewModel() {

    private val noDisplayResult = MutableLiveData<NoDisplayResponseTo>()

    fun getNoDisplayResult(): MutableLiveData<NoDisplayResponseTo> = noDisplayResult

    fun requestNoDisplayDishes(request: NoDisplayRequestTo) {
        // This state stays on the page until a callback replaces it.
        setState(STATE_LOADING)
        NetworkManager.getService(DisplayCategoryApi::class.java).queryNoDisplayDishes(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NoDisplayResponseTo>(this) {
                override fun onSuccess(data: NoDisplayResponseTo?) {
                    // The page shows its rows or its empty words from the data.
                    noDisplayResult.value = data
                }

                override fun onFailure(code: Int, message: String?) {
                    // On failure noDisplayResult keeps its previous value, and only the state and
                    // a toast change.
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }
}
