/*
 * Stand-in for the IM UI's session provider (com.sankuai.xm.imui.session.SessionProvider): what
 * a chat page is opened with; the app's providers name their channel.
 */
package com.sankuai.xm.imui.session;

public interface SessionProvider {
}
