/*
 * Stand-in for the IM UI's manager. No IM server can be had here, so a sent message is kept, in
 * the order sent, as sent (status 9 is left as the sender set it) and goes nowhere.
 */
package com.sankuai.xm.imui;

import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMUIManager {

    private static final IMUIManager INSTANCE = new IMUIManager();

    private final List<IMMessage> sentMessages = new CopyOnWriteArrayList<>();

    private IMUIManager() {
    }

    public static IMUIManager getInstance() {
        return INSTANCE;
    }

    public void sendMessage(IMMessage message) {
        if (message != null) {
            sentMessages.add(message);
        }
    }

    /** The messages sent in this chat, oldest first. */
    public List<IMMessage> getSentMessages(long chatId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : sentMessages) {
            if (message.getChatId() == chatId) {
                list.add(message);
            }
        }
        return list;
    }
}
