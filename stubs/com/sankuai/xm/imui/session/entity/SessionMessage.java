/* Stand-in for the IM UI's message of a chat page: a message with its send state and time. */
package com.sankuai.xm.imui.session.entity;

import com.sankuai.xm.im.message.bean.IMMessage;

public class SessionMessage extends UIMessage<IMMessage> {

    public SessionMessage(IMMessage rawMsg) {
        super(rawMsg);
    }

    public IMMessage getRawMessage() {
        return getRawMsg();
    }

    public int getStatus() {
        return getRawMsg().getMsgStatus();
    }

    public long getTimestamp() {
        return getRawMsg().getCts();
    }
}
