/*
 * Stand-in for the IM SDK's message (com.sankuai.xm.im.message.bean.IMMessage): who sent it to which
 * chat, when, its type and its send state.
 */
package com.sankuai.xm.im.message.bean;

public class IMMessage implements RawMessage {

    private final int msgType;
    private long chatId;
    private long peerUid;
    private long fromUid;
    private int toAppId;
    private int msgStatus;
    private long cts;
    private short channel;
    private int category;

    protected IMMessage(int msgType) {
        this.msgType = msgType;
    }

    /** 1 text, 17 general (a custom payload). */
    @Override
    public int getMsgType() {
        return msgType;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setToAppId(int toAppId) {
        this.toAppId = toAppId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
