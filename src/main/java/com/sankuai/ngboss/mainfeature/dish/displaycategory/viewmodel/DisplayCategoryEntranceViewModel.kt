/*
 * Makes one request for every endpoint's setting and posts the list to endpointSettings, which the
 * page reads through getEndpointSettings. It sets no page state, and since only onSuccess is
 * overridden, a failure posts nothing here.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The entrance page's summary of which category group each endpoint shows.
 */
class DisplayCategoryEntranceViewModel : BaseViewModel() {

    private val endpointSettings = MutableLiveData<List<EndPointSetting>>()

    fun getEndpointSettings(): MutableLiveData<List<EndPointSetting>> = endpointSettings

    fun loadEndpointSettings() {
        NetworkManager.getService(DisplayCategoryApi::class.java).queryEndpointSettings()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<EndPointSetting>>(this) {
                override fun onSuccess(data: List<EndPointSetting>?) {
                    // A null response is posted as null, not as an empty list, so observers must
                    // handle both.
                    endpointSettings.value = data
                }
            })
    }
}
