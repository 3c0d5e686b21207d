package com.sankuai.ng.common.push.handler;

/**
 * A handler of notification messages, which the push client hands each message that no handler of
 * its business type takes.
 */
public interface d extends BasePushHandler {

    /**
     * Handles one notification.
     *
     * @param msgUniqueID the message's unique id, to acknowledge it with
     */
    void a(String title, String content, String url, String extras, String extra, String type, String msgUniqueID);

    /**
     * Handles a notification of the older form, without its type and id.
     */
    @Deprecated
    void a(String title, String content, String url, String extras, String extra);
}
