/*
 * Turns one chat read-sync entry into bytes and back. marshal sets a fixed uri, pushes chatId,
 * stamp, type, peerAppId, sts and channel, then hands off to the base marshal. unmarshal runs the
 * base unmarshal first, then pops the same fields.
 */
package com.sankuai.xm.base.proto.syncread;

public class ImSyncReadItem extends SyncItemBase {
    @Override
    public byte[] marshal() {
        setUri(26279959);
        pushLong(chatId);
        pushLong(stamp);
        pushByte(type);
        pushShort(peerAppId);
        pushLong(sts);
        pushShort(channel);

        return super.marshal();
    }

    @Override
    public void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);

        // Fields are read back by position, so this pop order must match the push order in marshal
        // exactly.
        chatId = popLong();
        stamp = popLong();
        type = popByte();
        peerAppId = popShort();
        sts = popLong();
        channel = popShort();
    }

    @Override
    public String toString() {
        return "PIMSyncReadItem{" +
                "chatId=" + chatId +
                ", stamp=" + stamp +
                ", type=" + (int) type +
                ", peerAppId=" + (int) peerAppId +
                ", sts=" + sts +
                ", channel=" + (int) channel +
                "}";
    }
}
