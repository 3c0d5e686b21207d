/*
 * Decides whether the user may switch stores by asking StoreRepository for merchants with page
 * size 1 and checking whether the reported count is exactly one. The answer is stored in the
 * shared RuntimeEnv flag, then switchLiveData emits a new object with no data so observers can
 * re-read that flag.
 */
package com.sankuai.ngboss.mainfeature.main

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.choosestore.model.StoreRepository
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.MerchantsResp

object StoreSwitchManager {

    private val chooseStoreModel by lazy { StoreRepository() }

    private val switchEvent = MutableLiveData<Any>()

    val switchLiveData: LiveData<Any> = switchEvent

    fun checkCanSwitchStore() {
        if (!RuntimeEnv.getInstance().hasMerchantInfo()) {
            return
        }
        // Once the flag is true the query is never repeated, but a false flag is checked again on
        // every call.
        if (RuntimeEnv.getInstance().canSwitchStore()) {
            return
        }
        val currentPoiId = getCurrentPoiId()
        chooseStoreModel.queryMerchantsByType(1, 1, null, null, currentPoiId, null, object : ResponseCallback<MerchantsResp>() {
            override fun onSuccess(resp: MerchantsResp?) {
                // A null response or null count becomes 0, which counts as switchable, so only a
                // count of exactly 1 sets the flag to false.
                val canSwitchStore = (resp?.merchantCount ?: 0) != 1
                RuntimeEnv.getInstance().setCanSwitchStore(canSwitchStore)
                switchEvent.setValue(Any())
            }

            override fun onFailure(code: Int, msg: String?) {
                // failures leave the switch state unchanged
            }
        })
    }

    private fun getCurrentPoiId(): Int? {
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        val hqMerchantNo = RuntimeEnv.getInstance().getHqMerchantNo()
        // Only for a POI merchant with a non-empty headquarters number is the current merchant
        // number sent, as the query's end argument; in every other case end is null.
        return if (currentMerchant?.isPoi() == true && !StringUtils.isEmpty(hqMerchantNo)) currentMerchant?.merchantNo?.toInt() else null
    }
}
