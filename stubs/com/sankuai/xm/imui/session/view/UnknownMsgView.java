/* Stand-in for the IM UI's view of a message it can't show: its adapter draws it. */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

public class UnknownMsgView extends BaseCommonView {

    public UnknownMsgView(Context context) {
        super(context);
    }
}
