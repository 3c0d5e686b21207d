/* Stand-in for the IM SDK's unknown message: a message of a type the chat page can't show, keeping its sender, chat, time and state. */
package com.sankuai.xm.im.message.bean;

public class UnknownMessage extends IMMessage {

    public static final int TYPE = 0;

    public UnknownMessage() {
        super(TYPE);
    }

    public void copyFrom(RawMessage message) {
        if (message instanceof IMMessage) {
            IMMessage from = (IMMessage) message;
            setChatId(from.getChatId());
            setPeerUid(from.getPeerUid());
            setFromUid(from.getFromUid());
            setMsgStatus(from.getMsgStatus());
            setCts(from.getCts());
            setCategory(from.getCategory());
        }
    }
}
