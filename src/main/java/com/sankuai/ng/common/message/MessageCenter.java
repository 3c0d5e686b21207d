/*
 * Builds a count request for one status, calls MessageApi through the service that NetworkManager
 * supplies, and returns the data on success. Both failure paths fill one NetworkException, which
 * goes to NetworkErrorHandler once and is then thrown to the caller.
 */
package com.sankuai.ng.common.message;

import com.sankuai.ng.common.message.network.MessageApi;
import com.sankuai.ng.common.message.network.MessageCountRequest;
import com.sankuai.ng.common.message.network.MessageCountResponse;
import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.NetworkErrorHandler;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.RxErrorParser;

/**
 * 商家消息中心：按状态查询消息数（在调用线程上同步请求）
 */
public final class MessageCenter {

    /**
     * Created eagerly when the class loads.
     */
    private static final MessageCenter INSTANCE = new MessageCenter();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Counts the messages in status. A failed request or a failure code throws NetworkException,
     * after NetworkErrorHandler has classified it.
     */
    public MessageCountResponse fetchUnreadCount(int status) throws NetworkException {
        MessageCountRequest request = new MessageCountRequest();
        request.setStatus(status);
        NetworkException error;
        try {
            // Anything thrown in this try, from getting the service to a null response, lands in
            // the catch below.
            ApiResponse2<MessageCountResponse> response = NetworkManager.getService(MessageApi.class).getMessageCount(request).a();
            if (response.isSuccess()) {
                return response.getData();
            }
            error = new ApiException(response.getCode(), response.getMessage());
        } catch (Exception e) {
            error = RxErrorParser.parse(e);
        }
        // The error is dispatched before it is thrown, so the handler sees the failure even when
        // the caller catches it.
        NetworkErrorHandler.dispatch(error, true);
        throw error;
    }
}
