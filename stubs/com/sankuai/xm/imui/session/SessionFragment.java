/*
 * Stand-in for the IM UI's chat page, which a host subclasses to set its title bar, message look
 * and send panel. The IM server can't be had here, so no messages are loaded: the page shows the
 * title bar, an empty message area and the send panel's layout.
 */
package com.sankuai.xm.imui.session;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

public class SessionFragment extends Fragment {

    private TitleBarAdapter titleBarAdapter;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBarAdapter = createTitleBarAdapter();
        if (titleBarAdapter != null && getActivity() != null) {
            root.addView(titleBarAdapter.createView(getActivity()));
        }
        root.addView(new FrameLayout(inflater.getContext()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ISendPanelAdapter sendPanelAdapter = createSendPanelAdapter();
        int panelLayout = sendPanelAdapter == null ? 0 : sendPanelAdapter.getLayoutId(inflater.getContext());
        if (panelLayout != 0) {
            root.addView(inflater.inflate(panelLayout, root, false));
        }
        return root;
    }

    /** Shows the session's state in the title bar: empty, or the peer's name. */
    public void setSessionState(boolean empty, String peerName) {
        if (titleBarAdapter != null) {
            titleBarAdapter.setSessionState(empty, peerName);
        }
    }

    protected TitleBarAdapter createTitleBarAdapter() {
        return new DefaultTitleBarAdapter();
    }

    protected IMsgViewAdapter createMsgViewAdapter() {
        return new MsgViewAdapter();
    }

    protected ISendPanelAdapter createSendPanelAdapter() {
        return new DefaultSendPanelAdapter();
    }
}
