/*
 * Declares the home screen's HTTP endpoints with Retrofit-style annotations, each returning an
 * Observable of an ApiResponse2 wrapper. The layout call is a GET that takes an optional
 * layoutModule query value. The card calls POST a request object as the JSON body and get back a
 * single Component. The account resale query also POSTs a body, and returns
 * SecondResaleControlInfoTO.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.api

import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.POST
import com.sankuai.ng.retrofit2.http.Query
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeCardDataNewRequest
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeCardDataRequest
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeLayoutResponse
import com.sankuai.ngboss.mainfeature.main.home.model.to.SecondResaleRequest

import io.reactivex.Observable

@UniqueKey("rmsAPI")
interface HomeApi  {
    /**
     * 首页布局
     */
    @GET("/api/v1/permissions/app/home")
    fun fetchHomeLayout(@Query("layoutModule") layoutModule: Int?): Observable<ApiResponse2<HomeLayoutResponse>>

    /**
     * 拉卡片数据
     */
    @POST("/api/v1/admin/app/data/card")
    fun fetchDataCard(@Body request: HomeCardDataRequest): Observable<ApiResponse2<Component>>

    /**
     * 拉卡片数据
     */
    @POST("/api/v1/admin/app/card")
    fun fetchCard(@Body request: HomeCardDataRequest): Observable<ApiResponse2<Component>>

    /**
     * 拉连锁卡片数据
     */
    @POST("/api/v1/admin/app/chains/card")
    fun fetchChainCard(@Body request: HomeCardDataNewRequest): Observable<ApiResponse2<Component>>

    /**
     * Posts the resale request to the account resale query path and returns the control info for
     * it.
     */
    @POST("/api/v1/admin/query/account/resale")
    fun querySecondResale(@Body request: SecondResaleRequest): Observable<ApiResponse2<SecondResaleControlInfoTO>>
}
