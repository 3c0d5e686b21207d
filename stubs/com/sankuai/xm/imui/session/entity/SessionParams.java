/*
 * Stand-in for the IM UI's session parameters (com.sankuai.xm.imui.session.entity.SessionParams):
 * the extras a chat page is opened with.
 */
package com.sankuai.xm.imui.session.entity;

import android.os.Bundle;

public class SessionParams {
    private final Bundle extras = new Bundle();

    /** The extras. */
    public Bundle i() {
        return extras;
    }

    /** Whether the chat page shows messages of this type; no type is turned off here. */
    public boolean isMsgTypeSupported(int msgType) {
        return true;
    }
}
