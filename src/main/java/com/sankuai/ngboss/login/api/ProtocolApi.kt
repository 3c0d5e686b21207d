/*
 * Network interface registered under the rmsAPI key, with two calls that each return an Observable
 * of ApiResponse2. One lists protocol templates for a business line and scene; the other signs the
 * templates named in a ProtocolSignRequest.
 */
package com.sankuai.ngboss.login.api

import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.POST
import com.sankuai.ng.retrofit2.http.Query
import com.sankuai.ngboss.login.model.ProtocolSignRequest
import com.sankuai.ngboss.login.model.ProtocolTO
import com.sankuai.ngboss.mainfeature.ConfigHolder
import io.reactivex.Observable

/**
 * Omitted arguments default to bizLine 600 and the config sceneId, read at call time. With
 * MainFeatureConfig that sceneId is 23, the same value ProtocolSignRequest sends.
 */
@UniqueKey("rmsAPI")
interface ProtocolApi {

    /**
     * 获取协议
     */
    @GET("/api/v1/tenants/protocolv2/query-templates-by-scene")
    fun getProtocalsByScene(@Query("bizLine") bizLine: Int? = 600,
                            @Query("sceneId") sceneId: Int? = ConfigHolder.config.sceneId): Observable<ApiResponse2<List<ProtocolTO>>>

    /**
     * 签约协议
     *
     * @param request 签约协议请求参数
     */
    @POST("/api/v1/tenants/protocolv2/sign-protocols-by-account")
    fun signProtocols(@Body request: ProtocolSignRequest): Observable<ApiResponse2<Any>>

}
