/*
 * Fetches the store's businesses once, on first demand, and hands back the cached copy. get,
 * getBusinesses and getCurrentType all go through the same fetch.
 */
package com.sankuai.ngboss.mainfeature.promotion

import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.setting.model.Businesses
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository

/**
 * 门店的经营模式（Businesses.businessModes）缓存：活动的渠道执行规则按它取舍。第一次读取时向服务端请求，
 * 请求回来之前读到 null。
 */
object PromotionConfigHolder {

    private var businesses: Businesses? = null
    /**
     * Stops a second request from starting while one is still running; both success and failure
     * clear it.
     */
    private var loading = false

    @JvmStatic
    fun get(): Businesses? {
        if (businesses == null && !loading) {
            loading = true
            SettingRepository().getBusinesses(object : ResponseCallback<Businesses>() {
                override fun onSuccess(data: Businesses?) {
                    // A null body also leaves the cache empty, so the next get starts a new
                    // request.
                    loading = false
                    businesses = data
                }

                override fun onFailure(code: Int, message: String?) {
                    // A failure leaves businesses null, so the next read starts a new request.
                    loading = false
                }
            })
        }
        return businesses
    }

    @JvmStatic
    fun getBusinesses(): Businesses? = get()

    /** 当前的经营模式，未取到时为 null */
    @JvmStatic
    fun getCurrentType(): Int? = get()?.businessModes
}
