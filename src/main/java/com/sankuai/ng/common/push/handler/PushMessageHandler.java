package com.sankuai.ng.common.push.handler;

import org.json.JSONException;

/**
 * 消息处理 Handler
 */
public interface PushMessageHandler extends BasePushHandler {

    /**
     * 处理推送的消息体
     *
     * @param token       用户 token
     * @param ackId       aid
     * @param action      消息 action
     * @param reqId       请求队列对应的 aid
     * @param msgId       推送消息对应的 mid
     * @param timestamp   消息时间戳
     * @param messageBody 消息体
     * @throws JSONException 消息体解析可能抛出的异常
     */
    void handlePush(String token, String ackId, String action, String reqId, String msgId, String timestamp, String messageBody) throws JSONException;
}
