/*
 * Fetches the HQ's publish records through TimeMenuApi and exposes them as publishList. The page
 * state goes to loading before the request, then to empty, content or failed when it ends. Results
 * are observed on the main thread, so publishList.value can be set directly.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.api.TimeMenuApi
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The time-interval menus the HQ published; none shows the empty state.
 */
class PublishListViewModel : StateViewModel() {

    /**
     * Holds the last successful result; the list page observes it and redraws on each new value.
     */
    val publishList = MutableLiveData<List<MenuDetailTO>>()

    fun loadPublishList() {
        setState(STATE_LOADING)
        NetworkManager.getService(TimeMenuApi::class.java).queryPublishList()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<MenuDetailTO>>(this) {
                override fun onSuccess(data: List<MenuDetailTO>?) {
                    // The state is set before the list is posted. A null result posts an empty
                    // list, so observers never get null from a success.
                    setState(if (data.isNullOrEmpty()) STATE_EMPTY else STATE_CONTENT)
                    publishList.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    // On failure publishList keeps its previous value; only the state and a toast
                    // change.
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }
}
