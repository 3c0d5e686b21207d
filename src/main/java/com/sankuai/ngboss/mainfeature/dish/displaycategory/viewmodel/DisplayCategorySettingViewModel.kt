/*
 * Loads the per-endpoint settings, with page state, and the category groups to pick from, without
 * it, into two public LiveData fields. It saves an edited request through
 * DisplayCategorySettingSaveCallback, built with this view model. The two loads are separate
 * requests with no shared state, and nothing in this class makes one wait for the other.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.api.DisplayCategoryApi
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryGroupItem
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategorySettingRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The per-endpoint category group settings, the groups to pick from, and the save.
 */
class DisplayCategorySettingViewModel : StateViewModel() {

    val endPointSettings = MutableLiveData<List<EndPointSetting>>()
    val categoryGroups = MutableLiveData<List<DisplayCategoryGroupItem>>()

    private val api: DisplayCategoryApi
        get() = NetworkManager.getService(DisplayCategoryApi::class.java)

    fun loadEndPointSettings() {
        // Only this load drives the loading, content and failed states; the groups load and the
        // save leave them unchanged.
        setState(STATE_LOADING)
        api.queryEndpointSettings()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<EndPointSetting>>(this) {
                override fun onSuccess(data: List<EndPointSetting>?) {
                    setState(STATE_CONTENT)
                    // A null response becomes an empty list, so observers of endPointSettings
                    // never receive null from this call.
                    endPointSettings.value = data ?: emptyList()
                }

                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    fun loadCategoryGroups() {
        // No page state is set and no failure handler is overridden, so a failed groups load
        // leaves categoryGroups as it was.
        api.queryCategoryGroups()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<List<DisplayCategoryGroupItem>>(this) {
                override fun onSuccess(data: List<DisplayCategoryGroupItem>?) {
                    // As with the settings, null becomes an empty list.
                    categoryGroups.value = data ?: emptyList()
                }
            })
    }

    fun saveSettings(request: DisplayCategorySettingRequestTO) {
        // The request object is sent as the page built it, and no page state is set during the
        // save.
        api.saveEndpointSettings(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DisplayCategorySettingSaveCallback(this))
    }
}
