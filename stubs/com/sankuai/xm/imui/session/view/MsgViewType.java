/* Stand-in for the IM UI's message view types: the view type that shows each message type. */
package com.sankuai.xm.imui.session.view;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.RawMessage;

public final class MsgViewType {

    public static final int TEXT = 1;
    public static final int AUDIO = 2;
    public static final int IMAGE = 4;
    public static final int EMOTION = 11;
    public static final int GENERAL = 16;
    public static final int UNKNOWN = 18;

    public static final int[] ALL_VIEW_TYPES = {TEXT, AUDIO, IMAGE, EMOTION, GENERAL, UNKNOWN};

    private MsgViewType() {
    }

    public static int getMsgViewType(RawMessage message) {
        int msgType = message == null ? 0 : message.getMsgType();
        switch (msgType) {
            case TEXT:
            case AUDIO:
            case IMAGE:
            case EMOTION:
                return msgType;
            case GeneralMessage.TYPE:
                return GENERAL;
            default:
                return UNKNOWN;
        }
    }
}
