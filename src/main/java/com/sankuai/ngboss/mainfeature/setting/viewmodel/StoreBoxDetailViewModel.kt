/*
 * Loads the box list through StoreSettingRepository and publishes it in boxDetailList, which the
 * page reads through getBoxDetailList. Each load sets the page state to empty, content or failed
 * to match the answer.
 */
package com.sankuai.ngboss.mainfeature.setting.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO
import com.sankuai.ngboss.mainfeature.setting.model.StoreSettingRepository

/**
 * The boxes that failed the brand-category check (store and box names), for the box detail page.
 */
class StoreBoxDetailViewModel : StateViewModel() {

    private val repository = StoreSettingRepository()

    private val boxDetailList = MutableLiveData<List<StoreBoxDetailTO>>()

    fun getBoxDetailList(): MutableLiveData<List<StoreBoxDetailTO>> = boxDetailList

    fun loadBoxDetails() {
        repository.loadStoreBoxes(object : ResponseCallback<List<StoreBoxDetailTO>>(this) {
            override fun onSuccess(data: List<StoreBoxDetailTO>?) {
                // A null answer is handled like an empty one.
                val list = data ?: emptyList()
                // The state is set before the list is published, so an empty answer shows the
                // empty state and still posts an empty list.
                setState(if (list.isEmpty()) STATE_EMPTY else STATE_CONTENT)
                boxDetailList.value = list
            }

            override fun onFailure(code: Int, message: String?) {
                // On failure the list keeps its last value; only the state and a toast change.
                setState(STATE_FAILED)
                showToast(message)
            }
        })
    }
}
