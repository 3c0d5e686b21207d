/* Stand-in for the IM UI's session info: the session a chat page shows. */
package com.sankuai.xm.imui.session.entity;

import com.sankuai.xm.im.session.SessionId;

public class SessionInfo {

    private final SessionId sessionId;

    public SessionInfo(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public SessionId getSessionId() {
        return sessionId;
    }
}
