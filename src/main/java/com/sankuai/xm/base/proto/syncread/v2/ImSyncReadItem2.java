/*
 * Extends ImSyncReadItem's layout for SyncItemBaseV2 under its own uri. It pushes chatId, stamp,
 * type, peerAppId, sts and channel as before, then appends an int sid. unmarshal pops them in that
 * same order after the base class has parsed the bytes.
 */
package com.sankuai.xm.base.proto.syncread.v2;

public class ImSyncReadItem2 extends SyncItemBaseV2 {
    @Override
    public byte[] marshal() {
        setUri(26279994);
        pushLong(chatId);
        pushLong(stamp);
        pushByte(type);
        pushShort(peerAppId);
        pushLong(sts);
        pushShort(channel);
        // sid goes last, so the earlier fields keep the same order as in ImSyncReadItem. unmarshal
        // must pop it last as well.
        pushInt(sid);

        return super.marshal();
    }

    @Override
    public void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);

        chatId = popLong();
        stamp = popLong();
        type = popByte();
        peerAppId = popShort();
        sts = popLong();
        channel = popShort();
        sid = popInt();
    }

    @Override
    public String toString() {
        return "PIMSyncReadItem2{" +
                "chatId=" + chatId +
                ", stamp=" + stamp +
                ", type=" + (int) type +
                ", peerAppId=" + (int) peerAppId +
                ", sts=" + sts +
                ", channel=" + (int) channel +
                ", sid=" + sid +
                "}";
    }
}
