/*
 * Every method asks NetworkManager for a service, and the response passes through
 * RxTransformer.handleResponse before observeOn. The caller's ResponseCallback is subscribed as
 * the observer, so it runs on the main thread. No state is kept between calls, so they can be made
 * in any order and several can run at once. Only the second-resale check uses HomeApi; the rest
 * use UserCenterApi.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO
import com.sankuai.ngboss.mainfeature.main.home.model.api.HomeApi
import com.sankuai.ngboss.mainfeature.main.home.model.to.SecondResaleRequest
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The Mine tab's and account page's server calls; each result reaches its callback on the main
 * thread.
 */
class UserCenterModel {

    /**
     * This is a getter with no backing field, so each use asks NetworkManager for the service
     * again instead of holding one.
     */
    private val api: UserCenterApi
        get() = NetworkManager.getService(UserCenterApi::class.java)

    /**
     * `in` lets a callback declared for a supertype of UserCenterInfo be passed in.
     */
    fun fetchUserCenter(callback: ResponseCallback<in UserCenterInfo>) {
        api.fetchUserCenter()
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /** The account with its phone number masked. */
    fun getAccountInfo(bizAcctId: String, callback: ResponseCallback<UserCenterAccountInfo>) {
        queryAccountInfo(bizAcctId, false, callback)
    }

    /** The account read again, with its phone number in plain text. */
    fun refreshAccountInfo(bizAcctId: String, callback: ResponseCallback<UserCenterAccountInfo>) {
        queryAccountInfo(bizAcctId, true, callback)
    }

    /**
     * Shared by both account reads; they differ only in the plain flag passed here.
     */
    private fun queryAccountInfo(bizAcctId: String, plain: Boolean, callback: ResponseCallback<UserCenterAccountInfo>) {
        api.queryAccountInfo(bizAcctId, plain)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun querySinglePoiStatus(callback: ResponseCallback<Boolean>) {
        api.querySinglePoiStatus()
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun getSecondResaleControlInfo(request: SecondResaleRequest, callback: ResponseCallback<SecondResaleControlInfoTO>) {
        // This call uses HomeApi's service rather than the api property.
        NetworkManager.getService(HomeApi::class.java).querySecondResale(request)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
