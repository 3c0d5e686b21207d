package com.sankuai.ngboss.mainfeature.im.manager;

import com.sankuai.ngboss.mainfeature.im.model.to.ImSessionTO;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the IM SDK: its client, the session listeners, and the sessions as the list
 * pages show them.
 */
public final class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    private ImManager() {
    }

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public static ImManager get() {
        return INSTANCE;
    }

    public static IMClient getClient() {
        return IMClient.getInstance();
    }

    /** Resyncs the sessions: the listeners hear them again (unread counts, new sessions). */
    public void refresh() {
        getClient().notifySessions();
    }

    public void refreshSession() {
        refresh();
    }

    public void addSessionListener(IMClient.f listener) {
        getClient().a(listener);
    }

    public void removeSessionListener(IMClient.f listener) {
        getClient().b(listener);
    }

    /** The first pageSize sessions, newest first; only those with unread messages when unreadOnly. */
    public List<ImSessionTO> loadSessions(int pageSize, boolean unreadOnly) {
        List<ImSessionTO> sessions = new ArrayList<>();
        for (a entry : getClient().getSessions()) {
            if (sessions.size() >= pageSize) {
                break;
            }
            if (unreadOnly && entry.getUnreadCount() <= 0) {
                continue;
            }
            sessions.add(new ImSessionTO(entry.getSessionId(), entry.getChatId(), entry.getPeerDxId(),
                    entry.getConversationType(), entry.getUserId(), entry.getTitle(), entry.getUnreadCount(),
                    entry.getLastMessage(), entry.getTime()));
        }
        return sessions;
    }
}
