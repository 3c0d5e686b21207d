/* Stand-in for the IM UI's session center: the chat session that is open. */
package com.sankuai.xm.imui;

import com.sankuai.xm.im.session.SessionId;

public final class SessionCenter {

    private static final SessionCenter INSTANCE = new SessionCenter();

    private volatile SessionId currentSessionId;

    private SessionCenter() {
    }

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    /** The open chat's session; null when none is open. */
    public SessionId getCurrentSessionId() {
        return currentSessionId;
    }

    public void setCurrentSessionId(SessionId sessionId) {
        currentSessionId = sessionId;
    }
}
