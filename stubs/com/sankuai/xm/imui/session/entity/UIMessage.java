/* Stand-in for the IM UI's message entity: a message as the chat list shows it, with its display style. */
package com.sankuai.xm.imui.session.entity;

import com.sankuai.xm.im.message.bean.IMMessage;

public class UIMessage<T extends IMMessage> {

    private final T rawMsg;
    private int displayStyle;

    public UIMessage(T rawMsg) {
        this.rawMsg = rawMsg;
    }

    public T getRawMsg() {
        return rawMsg;
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }
}
