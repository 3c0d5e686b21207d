/*
 * Stand-in for the IM UI's manager. No IM server can be had here, so the chats' messages are kept
 * in memory, in the order sent or received, as sent (status 9 is left as the sender set it); the
 * open chat pages hear each new message of their chat.
 */
package com.sankuai.xm.imui;

import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMUIManager {

    /** Hears each new message. */
    public interface MessageListener {
        void onMessage(IMMessage message);
    }

    private static final IMUIManager INSTANCE = new IMUIManager();

    private final List<IMMessage> messages = new CopyOnWriteArrayList<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    private IMUIManager() {
    }

    public static IMUIManager getInstance() {
        return INSTANCE;
    }

    public void sendMessage(IMMessage message) {
        if (message != null) {
            message.setFromUid(com.sankuai.xm.im.IMClient.getInstance().getCurrentUid());
            receiveMessage(message);
        }
    }

    /** A message of a chat arrives (the IM connection would deliver the peer's). */
    public void receiveMessage(IMMessage message) {
        messages.add(message);
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    /** The messages of this chat, oldest first. */
    public List<IMMessage> getMessages(long chatId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getChatId() == chatId) {
                list.add(message);
            }
        }
        return list;
    }

    /** Forgets the messages of this chat. */
    public void clearMessages(long chatId) {
        messages.removeAll(getMessages(chatId));
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
