/*
 * Stand-in for the IM UI's entry (com.sankuai.xm.ui.a), which opens a chat page. The IM UI and its
 * server are not in this build, so opening a chat answers NOT_AVAILABLE and shows nothing.
 */
package com.sankuai.xm.ui;

import android.content.Context;
import android.util.Log;

import com.sankuai.xm.im.session.SessionId;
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

    /** Opens the chat of sessionId; here the result is always NOT_AVAILABLE. */
    public int a(Context context, SessionId sessionId, SessionProvider provider, SessionParams params) {
        Log.i("IMUI", "chat " + sessionId.chatId + " not opened: no IM UI in this build");
        return NOT_AVAILABLE;
    }
}
