/* Stand-in for the IM UI's default send panel; its own layout is not in this build, so it has none. */
package com.sankuai.xm.imui.common.panel.adapter;

import android.content.Context;

public class DefaultSendPanelAdapter implements ISendPanelAdapter {

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }
}
