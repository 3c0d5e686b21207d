/*
 * Stand-in for the IM UI's session provider (com.sankuai.xm.imui.session.SessionProvider): what
 * a chat page is opened with; the app's providers name their channel and make its chat page.
 */
package com.sankuai.xm.imui.session;

public interface SessionProvider {

    /** The chat page that the IM UI shows for a session of this provider. */
    SessionFragment createSessionFragment();
}
