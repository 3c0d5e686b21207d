/*
 * Gets the BusinessApi service from NetworkManager for each request and passes the response
 * through RxTransformer.handleResponse, so the caller's ResponseCallback receives the unwrapped
 * payload or an error. Each method starts its request at once and returns nothing, so results
 * arrive only through the callback. The first three methods move delivery to the Android main
 * thread; the entrance and FAQ methods leave out that step.
 */
package com.sankuai.ngboss.mainfeature.base

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.brand.BrandManager
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbReq
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbTest
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportDataResp
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportEntranceResp
import com.sankuai.ngboss.mainfeature.common.model.SurveysRes

import io.reactivex.android.schedulers.AndroidSchedulers

class BusinessRepository {

    companion object
    /**
     * 获取客服接入信息
     */
    fun fetchCustomService(type: Int, responseCallback: ResponseCallback<CustomServiceTO>) {
        // For light-boat brands no request is made, so the callback never fires and callers
        // waiting on it receive nothing.
        if (!BrandManager.isLightBoat()) {
            NetworkManager.getService(BusinessApi::class.java).getAccessCustomService(type)
                .compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseCallback)
        }
    }

    /**
     * 获取问卷列表
     */
    fun fetchSurveys(type: Int, responseCallback: ResponseCallback<List<SurveysRes>>) {
        // The platform is fixed to 2, and the single type is wrapped in a list for the places
        // parameter.
        NetworkManager.getService(BusinessApi::class.java).getSurveyDeliveries(2, arrayListOf(type))
            .compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseCallback)
    }

    /**
     * 智能客户服务ab实验接口
     */
    fun fetchAbTest(req: SmartSupportAbReq, responseCallback: ResponseCallback<Map<String, SmartSupportAbTest>>) {
        NetworkManager.getService(BusinessApi::class.java).postAbTreatments(req)
            .compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseCallback)
    }

    /**
     *  智能客户服务入口接口
     */
    fun fetchEntrance(responseCallback: ResponseCallback<SmartSupportEntranceResp>) {
        // A fresh ExpenseModel is sent as the body. With no observeOn, the callback runs on
        // whatever thread the upstream chain delivers on instead of the main thread.
        NetworkManager.getService(BusinessApi::class.java).postSmartSupportEntrance(ExpenseModel())
            .compose(RxTransformer.handleResponse()).subscribe(responseCallback)
    }

    /**
     *  请求智能客服FAQ配置
     */
    fun fetchFaqConfig(responseCallback: ResponseCallback<SmartSupportDataResp>) {
        NetworkManager.getService(BusinessApi::class.java).getFaqConfig()
            .compose(RxTransformer.handleResponse()).subscribe(responseCallback)
    }
}
