/*
 * Loads one BanquetMenuTO through BanquetMenuApi.queryMenu into a LiveData that the page observes,
 * moving the page state from loading to content or failed, and deletes the menu through
 * deleteMenu. Both requests deliver their results on the Android main thread, so the LiveData
 * values are set directly.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api.BanquetMenuApi
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One banquet menu, read only; deleting it closes the page.
 */
class BanquetMenuDetailViewModel : StateViewModel() {

    private val menuDetail = MutableLiveData<BanquetMenuTO>()

    fun getMenuDetail(): MutableLiveData<BanquetMenuTO> = menuDetail

    fun loadMenuDetail(menuId: Long) {
        setState(STATE_LOADING)
        NetworkManager.getService(BanquetMenuApi::class.java).queryMenu(menuId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetMenuTO>(this) {
                override fun onSuccess(data: BanquetMenuTO?) {
                    setState(STATE_CONTENT)
                    // The content state is set even when data is null, so the page can be in
                    // content state with a null menu value.
                    menuDetail.value = data
                }

                // On failure the server's message is shown as a toast.
                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    /**
     * Only success is handled here: it shows a toast and closes the page without touching
     * menuDetail.
     */
    fun deleteMenu(menuId: Long) {
        NetworkManager.getService(BanquetMenuApi::class.java).deleteMenu(menuId)
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<NetBooleanResponse>(this) {
                override fun onSuccess(data: NetBooleanResponse?) {
                    showToast("删除成功")
                    close()
                }
            })
    }
}
