/* Stand-in for the IM UI's session settings: the parameters the open chat was opened with. */
package com.sankuai.xm.imui.session;

import android.content.Context;

import com.sankuai.xm.imui.session.entity.SessionParams;

public final class SessionConfigProvider {

    private static final SessionConfigProvider INSTANCE = new SessionConfigProvider();

    private volatile SessionParams sessionParams;

    private SessionConfigProvider() {
    }

    public static SessionConfigProvider getInstance(Context context) {
        return INSTANCE;
    }

    public SessionParams getSessionParams() {
        return sessionParams;
    }

    public void setSessionParams(SessionParams sessionParams) {
        this.sessionParams = sessionParams;
    }
}
