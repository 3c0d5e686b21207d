/*
 * Loads the list for one kind of dish parameter, filtered by type and, for tags, by tag type. It
 * moves the page state from loading to empty, content or failed as the answer arrives, and sends
 * the rows out through items.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The list of one kind of dish parameter; an empty list shows the empty state.
 */
class DishParamsListViewModel : StateViewModel() {

    val items = MutableLiveData<List<DishParamListItemTO>>()

    fun loadItems(type: String, tagType: Int? = null) {
        setState(STATE_LOADING)
        NetworkManager.getService(DishParamsApi::class.java).list(type, tagType)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DishParamListItemTO>>(this) {
                override fun onSuccess(data: List<DishParamListItemTO>?) {
                    // The state is set before the rows, and a null answer becomes an empty list,
                    // so observers of items never receive null.
                    setState(if (data.isNullOrEmpty()) STATE_EMPTY else STATE_CONTENT)
                    items.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    // On failure, items keeps whatever it last held.
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }
}
