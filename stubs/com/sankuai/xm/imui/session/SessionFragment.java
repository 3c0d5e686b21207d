/*
 * Stand-in for the IM UI's chat page, which a host subclasses to set its title bar, message look
 * and send panel. The IM server can't be had here: the page lists the open chat's messages that
 * the IM UI manager keeps in memory through the message list adapter, and its send panel sends a
 * typed text, which is appended to the list.
 */
package com.sankuai.xm.imui.session;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.sankuai.xm.base.db.event.DbEvent;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionInfo;
import com.sankuai.xm.imui.session.entity.SessionMessage;
import com.sankuai.xm.imui.session.presenter.ChatSessionPresenter;
import com.sankuai.xm.imui.session.presenter.MessagePresenter;
import com.sankuai.xm.imui.session.view.MsgViewAdapterDecorator;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.util.List;

public class SessionFragment extends Fragment implements SessionContract.SessionView {

    private TitleBarAdapter titleBarAdapter;
    private ChatSessionPresenter presenter;
    private MsgViewAdapterDecorator msgViewAdapter;
    private SendPanel sendPanel;
    private ListView listView;
    private MessageListAdapter listAdapter;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBarAdapter = createTitleBarAdapter();
        if (titleBarAdapter != null && getActivity() != null) {
            root.addView(titleBarAdapter.createView(getActivity()));
        }
        presenter = new ChatSessionPresenter(this);
        msgViewAdapter = new MsgViewAdapterDecorator(createMsgViewAdapter());
        ISendPanelAdapter sendPanelAdapter = createSendPanelAdapter();
        int panelLayout = sendPanelAdapter == null ? 0 : sendPanelAdapter.getLayoutId(inflater.getContext());
        sendPanel = new SendPanel(inflater.getContext(), panelLayout, presenter::sendText);
        listView = new ListView(inflater.getContext());
        listAdapter = new MessageListAdapter(inflater.getContext(), presenter, new MessagePresenter());
        listView.setAdapter(listAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(sendPanel);
        presenter.onViewCreated();
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    /** Shows the session's state in the title bar: empty, or the peer's name. */
    public void setSessionState(boolean empty, String peerName) {
        if (titleBarAdapter != null) {
            titleBarAdapter.setSessionState(empty, peerName);
        }
    }

    protected TitleBarAdapter createTitleBarAdapter() {
        return new DefaultTitleBarAdapter();
    }

    protected IMsgViewAdapter createMsgViewAdapter() {
        return new MsgViewAdapter();
    }

    protected ISendPanelAdapter createSendPanelAdapter() {
        return new DefaultSendPanelAdapter();
    }

    @Override
    public SessionInfo getSessionParams() {
        return new SessionInfo(SessionCenter.getInstance().getCurrentSessionId());
    }

    @Override
    public SendPanel getSendPanel() {
        return sendPanel;
    }

    @Override
    public void refreshView() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendMessages(List<SessionMessage> messages) {
        presenter.getMessages().addAll(messages);
        refreshView();
        listView.setSelection(listAdapter.getCount() - 1);
    }

    @Override
    public void prependMessages(List<SessionMessage> messages) {
        presenter.getMessages().addAll(0, messages);
        refreshView();
    }

    @Override
    public MsgViewAdapterDecorator getMsgViewAdapter() {
        return msgViewAdapter;
    }

    @Override
    public boolean tryAddMessage(SessionMessage message) {
        if (presenter.getMessages().contains(message)) {
            return false;
        }
        appendMessages(java.util.Collections.singletonList(message));
        return true;
    }

    @Override
    public void setMessageStatus(SessionMessage message, int status) {
        message.getRawMessage().setMsgStatus(status);
        refreshView();
    }

    @Override
    public void showNotice(String icon, String notice, int actionId, int seconds) {
        Toast.makeText(getContext(), notice, seconds > 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChanged(DbEvent event) {
        refreshView();
    }

    @Override
    public void updateMessage(int viewType, SessionMessage msg) {
        List<SessionMessage> messages = presenter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getRawMessage() == msg.getRawMessage()) {
                messages.set(i, msg);
            }
        }
        refreshView();
    }

    @Override
    public void loadHistory(int stat, String errMsg, List<SessionMessage> messages, int totalCount, boolean hasMore) {
        if (stat == 0 && messages != null) {
            prependMessages(messages);
        }
    }
}
