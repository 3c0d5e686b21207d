/* Stand-in for the IM UI's message view factory: the view of each view type (no send state is shown here). */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

public final class MsgViewFactory {

    private MsgViewFactory() {
    }

    public static BaseCommonView createView(Context context, int msgViewType, IExtraAdapter extraAdapter,
            boolean showMsgStatus) {
        BaseCommonView view;
        switch (msgViewType) {
            case MsgViewType.AUDIO:
                view = new AudioMsgView(context);
                break;
            case MsgViewType.IMAGE:
                view = new ImageMsgView(context);
                break;
            case MsgViewType.EMOTION:
                view = new EmotionMsgView(context);
                break;
            case MsgViewType.UNKNOWN:
                view = new UnknownMsgView(context);
                break;
            default:
                view = new BaseCommonView(context);
                break;
        }
        return view;
    }
}
