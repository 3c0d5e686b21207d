/*
 * Stand-in for the IM SDK's session entry (com.sankuai.xm.im.session.entry.a): one chat session as
 * the session list shows it.
 */
package com.sankuai.xm.im.session.entry;

public class a {
    private final String sessionId;
    private final long chatId;
    private final long peerDxId;
    private final int conversationType;
    private final Long userId;
    private final String title;
    private final int unreadCount;
    private final String lastMessage;
    private final long time;

    public a(String sessionId, long chatId, long peerDxId, int conversationType, Long userId, String title,
            int unreadCount, String lastMessage, long time) {
        this.sessionId = sessionId;
        this.chatId = chatId;
        this.peerDxId = peerDxId;
        this.conversationType = conversationType;
        this.userId = userId;
        this.title = title;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getChatId() {
        return chatId;
    }

    public long getPeerDxId() {
        return peerDxId;
    }

    /** 1 a single chat with a customer, 2 the three-way chat with the rider. */
    public int getConversationType() {
        return conversationType;
    }

    public Long getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getTime() {
        return time;
    }
}
