/*
 * Holds the state of the shop-info screens and connects them to ShopInfoModel, MainRepository and
 * StoreRepository. Every request answers through a ResponseCallback that writes into one of the
 * MutableLiveData fields or plain vars, which the screens observe or read. loadShopBusiness fills
 * shopBusinessLiveData and both clearing-time strings. saveShopInfo, hasClearingTimeChanged and
 * loadTipsByOrgType read those values. A successful save triggers refreshMerchant, and every
 * reload ends in updateMerchant or postSaveFailure, so saveResultLiveData reports the outcome of
 * the save and reload chain.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.merchant.OrgType
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.mainfeature.main.choosestore.model.StoreRepository
import com.sankuai.ngboss.mainfeature.main.model.MainRepository
import com.sankuai.ngboss.mainfeature.main.model.to.PermissionsResp
import com.sankuai.ngboss.mainfeature.main.usercenter.shopinfo.model.ShopInfoModel
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BasicInfoTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopBusinessTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder

class MerchantInfoViewModel : StateViewModel() {
    /**
     * This is the number of pieces saveShopInfo needs from splitTimeRange before it writes opening
     * hours.
     */
    private val timePartsCount = 2
    private val shopInfoModel = ShopInfoModel()
    private val clearingModel = MainRepository()
    private val storeModel = StoreRepository()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val saveResultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val shopBusinessLiveData: MutableLiveData<ShopBusinessTO> = MutableLiveData()
    val bussinessTipLiveData: MutableLiveData<BussinessTipTO> = MutableLiveData()
    val bussinessTipDetailLiveData: MutableLiveData<BussinessTipTO> = MutableLiveData()
    val listLiveData: MutableLiveData<List<Any>> = object : MutableLiveData<List<Any>>() {}
    val defaultTime = "00:00:00"
    /**
     * Written only by loadSettlementData's callbacks.
     */
    var isChanged = false
    /**
     * clearingTime is the value being edited and is sent by saveShopInfo. savedClearingTime is the
     * last value loaded from the server. Both start empty.
     */
    var clearingTime: String = ""
    var savedClearingTime: String = ""
    /**
     * Read once, when the view model is created; updateMerchant does not change it.
     */
    var logoUrl: String = RuntimeEnv.getInstance().currentMerchant?.logo ?: ""

    fun loadShopBusiness(merchantId: Long) {
        shopInfoModel.queryShopBusiness(merchantId, object : ResponseCallback<ShopBusinessTO>(null) {
            override fun onSuccess(shopBusinessTO: ShopBusinessTO) {
                // Both fields are set before setValue, because setValue on the main thread
                // notifies active observers at once and they may read these fields. Right after a
                // load, hasClearingTimeChanged is false.
                clearingTime = shopBusinessTO.clearingTimeString ?: defaultTime
                savedClearingTime = shopBusinessTO.clearingTimeString ?: defaultTime
                shopBusinessLiveData.setValue(shopBusinessTO)
            }

            // On failure, the previous LiveData value and the previous times stay as they were.
            override fun onFailure(errCode: Int, msg: String) {}
        })
    }

    /**
     * This edits the ShopBusinessTO that loadShopBusiness posted, in place, so the LiveData's
     * current value keeps the edits even if saving fails. Without loaded data, it only shows a
     * toast and sends nothing.
     */
    fun saveShopInfo(logo: String?, merchantTO: MerchantTO) {
        val data = shopBusinessLiveData.getValue()
        if (data != null) {
            if (RuntimeEnv.getInstance().currentMerchant?.isChainPoi() == true) {
                data.hqPoiId = RuntimeEnv.getInstance().currentMerchant?.poiId
            }
            // If splitTimeRange returns ["09:00", "22:00"], the start and end become "09:00:00"
            // and "22:00:00". A null argument or any other part count keeps the existing
            // openingHours.
            val hourParts: List<String>? = logo?.let { ShopInfoItemBuilder.splitTimeRange(it) }
            if (hourParts != null && hourParts.size == timePartsCount) {
                val first = hourParts.first()
                val last = hourParts.last()
                if (data.openingHours == null) {
                    data.openingHours = BasicInfoTO()
                }
                data.openingHours?.startTime = "$first:00"
                data.openingHours?.endTime = "$last:00"
            }
            // clearingTime is always sent, even when it equals savedClearingTime.
            data.clearingTimeString = clearingTime
            shopInfoModel.saveMerchantInfo(data, merchantTO, object : ResponseCallback<Any>(null) {
                override fun onSuccess(result: Any) {
                    // saveResultLiveData becomes true only after the follow-up merchant reload
                    // returns a non-null merchant.
                    refreshMerchant()
                }

                override fun onFailure(errCode: Int, msg: String) {
                    postSaveFailure()
                }
            })
            return
        }
        showToast("保存失败，请重试")
    }

    fun refreshMerchant() {
        // The org type is read from the SpHelper key "sp_org_type", not from the current merchant.
        if (SpHelper.getInstance().getInt("sp_org_type") == OrgType.HEADQUARTERS.value) {
            loadHqMerchant()
        } else {
            loadDefaultMerchant()
        }
    }

    /** The Mine tab reloads the current merchant on every resume. */
    fun loadMerchantInfo() = refreshMerchant()

    /** True once the current merchant was reloaded or saved, so the merchant shown must refresh. */
    fun getRefreshFlag(): MutableLiveData<Boolean> = saveResultLiveData

    fun checkPermission() {
        clearingModel.checkPermission(1648, object : ResponseCallback<PermissionsResp>(null) {
            override fun onSuccess(result: PermissionsResp?) {
                // This posts true only when the results map holds true for this code. A null
                // result or a missing entry posts false, as does onFailure.
                loadingLiveData.setValue(result?.results?.get(1648) == true)
            }

            override fun onFailure(errCode: Int, msg: String) {
                loadingLiveData.setValue(false)
            }
        })
    }

    private fun loadDefaultMerchant() {
        storeModel.queryDefaultMerchant(object : ResponseCallback<MerchantTO>(null) {
            override fun onSuccess(result: MerchantTO?) {
                updateMerchant(result)
            }

            override fun onFailure(errCode: Int, msg: String) {
                postSaveFailure()
            }
        })
    }

    private fun loadHqMerchant() {
        storeModel.queryHqMerchant(object : ResponseCallback<MerchantTO?>(null) {
            override fun onSuccess(result: MerchantTO?) {
                updateMerchant(result)
            }

            override fun onFailure(errCode: Int, msg: String) {
                postSaveFailure()
            }
        })
    }

    private fun updateMerchant(merchantTO: MerchantTO?) {
        if (merchantTO == null) {
            // A null reply is treated the same as a failed request.
            saveResultLiveData.setValue(false)
            return
        }
        // The session's org type stays; the detail reply carries its HQ's.
        RuntimeEnv.getInstance().currentMerchant?.let { merchantTO.orgType = it.orgType }
        // The whole current merchant is replaced, so every field except orgType comes from the
        // reply.
        RuntimeEnv.getInstance().currentMerchant = merchantTO
        saveResultLiveData.setValue(true)
    }

    private fun postSaveFailure() = saveResultLiveData.setValue(false)

    fun loadShopBusinessByType(merchantId: Long) {
        // This converts the current clearingTime, so any edit to clearingTime must be made before
        // calling.
        val hour: Int = ShopInfoItemBuilder.parseHourMillis(clearingTime)
        shopInfoModel.queryShopBusinessByType(merchantId, hour, object : ResponseCallback<BussinessTipTO>(null) {
            override fun onSuccess(result: BussinessTipTO) {
                bussinessTipLiveData.setValue(result)
            }

            override fun onFailure(errCode: Int, msg: String) {}
        })
    }

    fun updateBusinessEnabled(merchantId: Long, enabled: Boolean) {
        shopInfoModel.setBusinessEnabled(merchantId, object : ResponseCallback<BussinessTipTO>(null) {
            override fun onSuccess(result: BussinessTipTO) {
                // The enabled flag only picks where the reply goes: the detail LiveData when true,
                // bussinessTipLiveData when false.
                if (enabled) {
                    bussinessTipDetailLiveData.setValue(result)
                } else {
                    bussinessTipLiveData.setValue(result)
                }
            }

            override fun onFailure(errCode: Int, msg: String) {}
        })
    }

    fun hasClearingTimeChanged(): Boolean {
        // Both values go through normalizeTime, so formats that it maps to the same result do not
        // count as a change. Before any load, both are empty and this returns false.
        return ShopInfoItemBuilder.normalizeTime(savedClearingTime) != ShopInfoItemBuilder.normalizeTime(clearingTime)
    }

    /**
     * Builds the list for the merchant's org type: a store gets its business and shop rows (with
     * the rules in effect, when loaded), headquarters its own rows.
     */
    fun loadTipsByOrgType() {
        val merchant = RuntimeEnv.getInstance().currentMerchant
        if (merchant == null) {
            // With no current merchant, no list is posted and the screen state becomes failed.
            setState(STATE_FAILED)
            return
        }
        listLiveData.value = if (merchant.isPoi()) {
            // This uses whatever shop-business and tip values exist when called, possibly null.
            // Call it again after those loads finish so their rows are included.
            ShopInfoItemBuilder.buildPoiInfoItems(merchant, shopBusinessLiveData.value, bussinessTipLiveData.value, logoUrl)
        } else {
            ShopInfoItemBuilder.buildHeadquartersItems(merchant)
        }
        setState(STATE_CONTENT)
    }

    /**
     * A chain store may change its settlement time only when headquarters allows it; isChanged
     * holds the answer (false until it arrives or on failure).
     */
    fun loadSettlementData() {
        // With no current merchant or no poiId, no request is made and isChanged keeps its value.
        val poiId = RuntimeEnv.getInstance().currentMerchant?.poiId ?: return
        shopInfoModel.querySettlementEditable(poiId, object : ResponseCallback<Boolean>(null) {
            override fun onSuccess(result: Boolean?) {
                isChanged = result == true
            }

            override fun onFailure(errCode: Int, msg: String?) {
                isChanged = false
            }
        })
    }
}
