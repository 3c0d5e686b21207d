/*
 * Stand-in for the IM UI's entry (com.sankuai.xm.ui.a), which opens a chat page: the session becomes
 * the open one and the IM UI's chat activity shows the provider's chat page (0); with no context or
 * provider it answers NOT_AVAILABLE.
 */
package com.sankuai.xm.ui;

import android.content.Context;

import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;

public final class a {
    public static final int NOT_AVAILABLE = -1;

    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    /** Opens the chat of sessionId with the provider's chat page. */
    public int a(Context context, SessionId sessionId, SessionProvider provider, SessionParams params) {
        if (context == null || sessionId == null || provider == null) {
            return NOT_AVAILABLE;
        }
        SessionCenter.getInstance().setCurrentSessionId(sessionId);
        SessionActivity.open(context, provider, params);
        return 0;
    }
}
