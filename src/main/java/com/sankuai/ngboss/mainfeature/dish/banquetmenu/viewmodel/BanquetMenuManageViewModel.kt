/*
 * Requests every banquet menu grouped by category and flattens the groups into one List<Any> of
 * category and menu objects, which a multitype list can show with one binder per class. The page
 * state goes to content or failed on the main thread.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.api.BanquetMenuApi
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuListTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The manage list: each category row followed by its menus, in one flat list.
 */
class BanquetMenuManageViewModel : StateViewModel() {

    private val banquetMenus = MutableLiveData<List<Any>>()

    fun getBanquetMenus(): MutableLiveData<List<Any>> = banquetMenus

    fun loadBanquetMenus() {
        setState(STATE_LOADING)
        NetworkManager.getService(BanquetMenuApi::class.java).queryMenus()
            .compose(RxTransformer.handleResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback<BanquetMenuListTO>(this) {
                override fun onSuccess(data: BanquetMenuListTO?) {
                    val rows = ArrayList<Any>()
                    // A category with a null or empty menu list is left out entirely, header
                    // included: categories A (two menus) and B (none) give [A, menu1, menu2].
                    data?.categories?.forEach { category ->
                        if (!category.banquetList.isNullOrEmpty()) {
                            rows.add(category)
                            // Non-null here, as checked above.
                            rows.addAll(category.banquetList!!)
                        }
                    }
                    // A null response gives an empty list, still in the content state.
                    setState(STATE_CONTENT)
                    banquetMenus.value = rows
                }

                override fun onFailure(code: Int, message: String?) {
                    setState(STATE_FAILED)
                    showToast(message)
                }
            })
    }
}
