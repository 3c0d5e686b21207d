/*
 * Requests go out under the rmsAPI key, and each returns an Observable of ApiResponse2 that
 * ChatInfoRepository passes through handleResponse before its callbacks see it.
 */
package com.sankuai.ngboss.mainfeature.im.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.im.model.to.IMSingleChatInfo;
import com.sankuai.ngboss.mainfeature.im.model.to.IMThreeChatInfo;

import io.reactivex.Observable;

/**
 * 外卖顾客消息：门店的在线状态，打开会话所需的聊天信息。
 */
@UniqueKey("rmsAPI")
public interface ImApi {

    @GET("/api/v1/im/online-status")
    Observable<ApiResponse2<Boolean>> getOnlineState();

    /**
     * The new state is sent as a query parameter of the POST, not in a body, and the server
     * returns the resulting state.
     */
    @POST("/api/v1/im/online-status/update")
    Observable<ApiResponse2<Boolean>> updateOnlineState(@Query("online") boolean online);

    /**
     * Takes the customer's userId; answers with the customer, their latest order and the page
     * title.
     */
    @GET("/api/v1/im/chat/single")
    Observable<ApiResponse2<IMSingleChatInfo>> getSingleChatInfo(@Query("userId") long userId);

    /**
     * Takes the IM sessionId; answers with the order and its rider.
     */
    @GET("/api/v1/im/chat/three")
    Observable<ApiResponse2<IMThreeChatInfo>> getThreeChatInfo(@Query("sessionId") long sessionId);
}
