package com.sankuai.ng.common.push.handler;

/**
 * A handler of the messages of one business type, which the push client hands each of them.
 */
public interface MessageHandler extends BasePushHandler {

    /** An event of the push connection, with its detail. */
    void onEvent(String event, String detail);

    /**
     * Handles one message.
     *
     * @param extra   the message body
     * @param params  the message's parameters
     * @param channel the notification channel it asks for
     * @param ackId   the id to acknowledge it with
     */
    void onMessage(String extra, String params, String channel, String ackId);
}
