/*
 * Declares three JSON HTTP calls against device endpoints, using Retrofit-style annotations, each
 * returning an RxJava Observable of an ApiResponse2 that wraps a response bean. The heartbeat is a
 * PUT with a request bean body, the info sync is a POST with a request bean body, and the unbind
 * is a DELETE whose two integers travel as query parameters. Only the heartbeat declares its own
 * connect, read and write timeouts.
 */
package com.sankuai.ng.component.devicesdk.net.api;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatRequestBean;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatResponseBean;
import com.sankuai.ng.component.devicesdk.bean.ResultResponseBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoRequestBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoResponseBean;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.ConnectTimeout;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.ReadTimeout;
import com.sankuai.ng.retrofit2.http.WriteTimeout;

import io.reactivex.Observable;

@UniqueKey(value = "rmsAPI")
public interface RmsApi {

    /**
     * 心跳接口
     */
    @ConnectTimeout(10000)
    @ReadTimeout(10000)
    @WriteTimeout(10000)
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/devices/app/heartbeat/active")
    Observable<ApiResponse2<HeartBeatResponseBean>> sendHeartbeat(@Body HeartBeatRequestBean heartBeatRequestBean);

    /**
     * Declares no timeout annotations, unlike the heartbeat, so any timeout comes from outside
     * this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/devices/app/info/sync")
    Observable<ApiResponse2<SyncDeviceInfoResponseBean>> syncDeviceInfo(@Body SyncDeviceInfoRequestBean requestBean);

    /**
     * Sends no body: deviceId and appCode are appended to the URL as query parameters, for example
     * ?deviceId=5&appCode=2.
     */
    @Headers("Content-Type: application/json")
    @DELETE("/api/v1/devices/app/unbind/poi")
    Observable<ApiResponse2<ResultResponseBean>> unbindPoi(@Query("deviceId") int deviceId, @Query("appCode") int appCode);
}
