/*
 * Calls ShopInfoApi for the shop info page. Each method passes the response through
 * RxTransformer.handleResponse, moves to the main thread and subscribes the caller's
 * ResponseCallback. saveMerchantInfo is the only method that chains two requests. Nothing is
 * cached between calls.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.shopinfo.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopBusinessTO
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The shop info page's server calls; each result reaches its callback on the main thread.
 */
class ShopInfoModel {

    /**
     * A getter, so the service is fetched from NetworkManager again on every use.
     */
    private val api: ShopInfoApi
        get() = NetworkManager.getService(ShopInfoApi::class.java)

    fun queryShopBusiness(poiId: Long, callback: ResponseCallback<ShopBusinessTO>) {
        api.queryShopBusiness(poiId)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /** The rules that would be in effect with the clearing time at clearingTimeMillis of the day. */
    fun queryShopBusinessByType(poiId: Long, clearingTimeMillis: Int, callback: ResponseCallback<BussinessTipTO>) {
        // The millisecond value is sent unchanged as the clearingTime query parameter.
        api.queryShopBusinessByType(poiId, clearingTimeMillis)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /** The rules in effect now. */
    fun setBusinessEnabled(poiId: Long, callback: ResponseCallback<BussinessTipTO>) {
        // Backed by the clearing-history endpoint.
        api.queryBusinessHistory(poiId)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The callback receives whether the store may change its clearing time.
     */
    fun querySettlementEditable(poiId: Long, callback: ResponseCallback<Boolean>) {
        api.querySettlementEditable(poiId)
                .compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /** Saves the business settings, then the merchant's own fields. */
    fun saveMerchantInfo(business: ShopBusinessTO, merchant: MerchantTO, callback: ResponseCallback<Any>) {
        // The merchant save starts only after the business save has emitted. If the business
        // request ends in an error, the chain stops there and the merchant is not saved. On
        // success, only the merchant save's result is passed on.
        api.saveShopBusiness(business)
                .compose(RxTransformer.handleResponse())
                .flatMap { api.saveMerchant(merchant).compose(RxTransformer.handleResponse()) }
                .map { it as Any }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
