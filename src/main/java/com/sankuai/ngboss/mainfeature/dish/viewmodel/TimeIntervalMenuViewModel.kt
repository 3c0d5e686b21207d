package com.sankuai.ngboss.mainfeature.dish.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO
import com.sankuai.ngboss.mainfeature.dish.parameters.api.TimeMenuApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The store's time-interval menus. The pages that read them call the list and the load by
 * different names (menuList/menuListData, loadMenus/loadMenuList/fetchMenuList); all are the same.
 */
class TimeIntervalMenuViewModel : StateViewModel() {

    @JvmField
    val menuList = MutableLiveData<StoreMenuListTO>()

    val menuListData: MutableLiveData<StoreMenuListTO>
        get() = menuList

    /**
     * A failure posts null (the list page then shows its empty state) and the failed status.
     */
    fun loadMenus() {
        NetworkManager.getService(TimeMenuApi::class.java).queryStoreMenus()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<StoreMenuListTO>(this) {
                override fun onSuccess(data: StoreMenuListTO?) {
                    menuList.value = data
                }

                override fun onFailure(code: Int, message: String?) {
                    menuList.value = null
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }

    fun loadMenuList() = loadMenus()

    fun fetchMenuList() = loadMenus()
}
