/*
 * Declares the POST call that asks the message backend for a message count. The UniqueKey value
 * "rmsAPI" selects which registered factory NetworkManager.getService uses to build it.
 */
package com.sankuai.ng.common.message.network;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.d;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

/**
 * 商家消息后台业务接口
 */
@UniqueKey("rmsAPI")
public interface MessageApi {

    @POST("/api/v2/messages/get-num")
    d<ApiResponse2<MessageCountResponse>> getMessageCount(@Body MessageCountRequest request);
}
