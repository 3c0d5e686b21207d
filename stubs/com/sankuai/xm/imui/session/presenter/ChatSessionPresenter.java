/*
 * Stand-in for the IM UI's chat presenter: the open chat's messages from the IM UI manager's memory,
 * each new one of this chat appended to the page, and a typed text sent into this chat.
 */
package com.sankuai.xm.imui.session.presenter;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.RawMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.util.MessageFactory;
import com.sankuai.xm.imui.session.SessionContract;
import com.sankuai.xm.imui.session.entity.SessionInfo;
import com.sankuai.xm.imui.session.entity.SessionMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatSessionPresenter implements SessionContract.SessionPresenter, IMUIManager.MessageListener {

    private final List<SessionMessage> messages = new ArrayList<>();
    private SessionContract.SessionView view;

    public ChatSessionPresenter(SessionContract.SessionView view) {
        this.view = view;
    }

    @Override
    public SessionMessage buildMessage(RawMessage rawMessage) {
        return new SessionMessage((IMMessage) rawMessage);
    }

    @Override
    public List<SessionMessage> getMessages() {
        return messages;
    }

    @Override
    public SessionContract.SessionView getView() {
        return view;
    }

    @Override
    public void onViewCreated() {
        IMUIManager.getInstance().addMessageListener(this);
        SessionId sessionId = SessionCenter.getInstance().getCurrentSessionId();
        if (sessionId == null) {
            return;
        }
        List<SessionMessage> history = new ArrayList<>();
        for (IMMessage message : IMUIManager.getInstance().getMessages(sessionId.getChatId())) {
            history.add(buildMessage(message));
        }
        view.loadHistory(0, null, history, history.size(), false);
    }

    @Override
    public void unbindView() {
        IMUIManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void notifyItemChanged(int what, SessionInfo info, int requestCode) {
        view.refreshView();
    }

    @Override
    public void onMessage(IMMessage message) {
        SessionId sessionId = SessionCenter.getInstance().getCurrentSessionId();
        if (sessionId != null && message.getChatId() == sessionId.getChatId()) {
            view.appendMessages(Collections.singletonList(buildMessage(message)));
        }
    }

    /** Sends a typed text into the open chat. */
    public void sendText(String text) {
        SessionId sessionId = SessionCenter.getInstance().getCurrentSessionId();
        if (sessionId == null || text == null || text.trim().isEmpty()) {
            return;
        }
        TextMessage message = MessageFactory.createTextMessage(text);
        message.setChatId(sessionId.getChatId());
        message.setPeerUid(sessionId.getPeerUid());
        message.setToAppId(sessionId.getPeerAppId());
        message.setCategory(sessionId.getCategory());
        message.setCts(System.currentTimeMillis());
        IMUIManager.getInstance().sendMessage(message);
    }
}
