/*
 * Declares the contract between a chat session's presenter and its view. The presenter owns the
 * message list and builds SessionMessage wrappers, while the view exposes its send panel and
 * message view adapters along with callbacks that append, prepend, update or reload messages.
 */
package com.sankuai.xm.imui.session;

import android.content.Context;

import com.sankuai.xm.base.db.event.DbEvent;
import com.sankuai.xm.im.message.bean.RawMessage;
import com.sankuai.xm.imui.base.BaseView;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.session.entity.SessionInfo;
import com.sankuai.xm.imui.session.entity.SessionMessage;
import com.sankuai.xm.imui.session.view.MsgViewAdapterDecorator;

import java.util.List;

public class SessionContract {

    public interface SessionPresenter {

        /**
         * MessageListAdapter calls this to rebuild a row after copying its raw message into an
         * UnknownMessage.
         */
        SessionMessage buildMessage(RawMessage rawMessage);

        /**
         * MessageListAdapter keeps the returned list and writes rebuilt rows into it by position.
         */
        List<SessionMessage> getMessages();

        SessionView getView();

        void onViewCreated();

        void unbindView();

        void notifyItemChanged(int what, SessionInfo info, int requestCode);
    }

    public interface SessionView extends BaseView<SessionPresenter> {
        Context getContext();

        SessionInfo getSessionParams();

        SendPanel getSendPanel();

        void refreshView();

        void appendMessages(List<SessionMessage> messages);

        void prependMessages(List<SessionMessage> messages);

        /**
         * Supplies the common adapter and the per-view-type extra adapters that each message view
         * receives.
         */
        MsgViewAdapterDecorator getMsgViewAdapter();

        boolean tryAddMessage(SessionMessage message);

        @Deprecated
        void setMessageStatus(SessionMessage message, int status);

        void showNotice(String icon, String notice, int actionId, int seconds);

        void onDataChanged(DbEvent event);

        @Deprecated
        void updateMessage(int viewType, SessionMessage msg);

        void loadHistory(int stat, String errMsg, List<SessionMessage> messages, int totalCount, boolean hasMore);

    }
}
