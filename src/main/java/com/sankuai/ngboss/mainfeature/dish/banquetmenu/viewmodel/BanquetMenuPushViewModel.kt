/*
 * Sends the push record request and passes the result to PushMenuCallback, which is given this
 * view model. loadingState is a plain field, not LiveData, so the page has to read it itself.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api.BanquetMenuApi
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The dispatch records page: PushMenuCallback fills menuAdapter; loadingState is 1 while loading,
 * 2 after a failure, 0 otherwise.
 */
class BanquetMenuPushViewModel : BaseViewModel() {

    val menuAdapter = MultiTypeAdapter()
    var loadingState = 0

    fun loadPushRecords() {
        // This is set before the request starts, so anything that reads loadingState during the
        // call sees the busy value.
        loadingState = 1
        // doOnNext runs on the main thread before PushMenuCallback gets the result, so
        // loadingState is already 0 when the callback handles the records.
        NetworkManager.getService(BanquetMenuApi::class.java).queryPushRecords()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadingState = 0 }
            .subscribe(PushMenuCallback(this))
    }
}
