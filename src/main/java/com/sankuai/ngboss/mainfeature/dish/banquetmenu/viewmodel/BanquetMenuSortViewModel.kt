/*
 * Holds the menus to sort as LiveData and sends the reordered list as a BanquetMenuSortRequest. A
 * successful reply shows a toast and then closes the page through BaseViewModel.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api.BanquetMenuApi
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortItem
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuSortRequest
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The menus being sorted (the sort view reorders this list in place) and the submit.
 */
class BanquetMenuSortViewModel : BaseViewModel() {

    private val sortItems = MutableLiveData<List<BanquetMenuSortItem>>()

    /**
     * Returns the mutable holder itself, so the page can both observe it and put the list into it;
     * nothing in this class sets its value.
     */
    fun getSortItems(): MutableLiveData<List<BanquetMenuSortItem>> = sortItems

    fun submitSort(request: BanquetMenuSortRequest) {
        // The response is unwrapped by handleResult, and the result is delivered on the main
        // thread to a ResponseCallback built with this view model.
        NetworkManager.getService(BanquetMenuApi::class.java).sortMenus(request)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NetBooleanResponse>(this) {
                // Only the success path is overridden, so a failed sort leaves the page open and
                // leaves the failure to ResponseCallback's own handling.
                override fun onSuccess(data: NetBooleanResponse?) {
                    showToast("排序成功")
                    // The toast is raised before the page is closed.
                    close()
                }
            })
    }
}
