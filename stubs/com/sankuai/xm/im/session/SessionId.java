/*
 * Stand-in for the IM SDK's session id (com.sankuai.xm.im.session.SessionId): who the chat is with
 * and in which channel.
 */
package com.sankuai.xm.im.session;

public final class SessionId {
    public final long chatId;
    public final long peerUid;
    public final int category;
    public final int peerAppId;
    public final int channel;

    private SessionId(long chatId, long peerUid, int category, int peerAppId, int channel) {
        this.chatId = chatId;
        this.peerUid = peerUid;
        this.category = category;
        this.peerAppId = peerAppId;
        this.channel = channel;
    }

    public long getChatId() {
        return chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public int getCategory() {
        return category;
    }

    public int getPeerAppId() {
        return peerAppId;
    }

    public static SessionId a(long chatId, long peerUid, int category, int peerAppId, int channel) {
        return new SessionId(chatId, peerUid, category, peerAppId, channel);
    }
}
