/*
 * Declares the HTTP endpoints for customer-service access, survey delivery, A/B treatment
 * calculation, and the smart-support entrance and FAQ configuration. Each method returns an RxJava
 * Observable that wraps an ApiResponse2 envelope. BusinessRepository unwraps that envelope before
 * handing the payload to a callback. Query parameters and request bodies come from the method
 * arguments.
 */
package com.sankuai.ngboss.mainfeature.base

import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.Headers
import com.sankuai.ng.retrofit2.http.POST
import com.sankuai.ng.retrofit2.http.Query
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbReq
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbTest
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportDataResp
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportEntranceResp
import com.sankuai.ngboss.mainfeature.common.model.SurveysRes

import io.reactivex.Observable

@UniqueKey("rmsAPI")
interface BusinessApi {

    @GET("/api/v1/admin/access-customer-service-v2")
    fun getAccessCustomService(@Query("menuCode") menuCode: Int): Observable<ApiResponse2<CustomServiceTO>>

    /**
     * places is typed Any; the repository passes a one-element list holding the survey type as
     * this query value.
     */
    @GET("/api/v1/support/resources/deliveries/list")
    fun getSurveyDeliveries(@Query("platform") platform: Int, @Query("places") places: Any): Observable<ApiResponse2<List<SurveysRes>>>

    /**
     * Each of the smart-support calls below sends a fixed appid header, which the first two
     * endpoints do not send.
     */
    @Headers("appid:605")
    @POST("/api/v1/admin/abtest/calculate-treatments")
    fun postAbTreatments(@Body req: SmartSupportAbReq): Observable<ApiResponse2<Map<String, SmartSupportAbTest>>>

    @Headers("appid:605")
    @POST("/api/v1/aiassistant/entrance")
    fun postSmartSupportEntrance(@Body model: ExpenseModel): Observable<ApiResponse2<SmartSupportEntranceResp>>

    @Headers("appid:605")
    @GET("/api/v1/aiassistant/faq-config")
    fun getFaqConfig(): Observable<ApiResponse2<SmartSupportDataResp>>

}
