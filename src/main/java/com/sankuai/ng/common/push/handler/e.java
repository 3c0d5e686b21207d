package com.sankuai.ng.common.push.handler;

/**
 * A handler of pass-through push messages, which the push client hands each message of its type.
 */
public interface e extends BasePushHandler {

    /**
     * Handles one message.
     *
     * @param msgType     the message's type
     * @param content     the message body
     * @param msgUniqueId the message's unique id, to acknowledge it with
     */
    void a(String msgType, String content, String msgUniqueId);

    /**
     * Handles a message of the older form, with its tag and raw body.
     */
    void a(String tag, String raw);
}
