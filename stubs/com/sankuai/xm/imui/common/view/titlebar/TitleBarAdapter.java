/* Stand-in for the IM UI's chat title bar: makes the bar's view and shows the session state in it. */
package com.sankuai.xm.imui.common.view.titlebar;

import android.app.Activity;
import android.view.View;

public interface TitleBarAdapter {

    View createView(Activity activity);

    void setSessionState(boolean empty, String peerName);
}
