/* Stand-in for the IM UI's send panel: the layout under the chat. */
package com.sankuai.xm.imui.common.panel.adapter;

import android.content.Context;

public interface ISendPanelAdapter {

    int getLayoutId(Context context);
}
