/*
 * The SyncItemBaseV2 form of PubSyncReadItem, with its own uri. marshal pushes chatId, stamp,
 * type, peerUid, peerAppId, sts, channel and then sid before the base marshal. unmarshal pops the
 * same eight fields in the same order once the base unmarshal has run.
 */
package com.sankuai.xm.base.proto.syncread.v2;

public class PubSyncReadItem2 extends SyncItemBaseV2 {
    @Override
    public byte[] marshal() {
        setUri(26869828);
        pushLong(chatId);
        pushLong(stamp);
        pushByte(type);
        pushLong(peerUid);
        pushShort(peerAppId);
        pushLong(sts);
        pushShort(channel);
        // The appended sid is the only layout change from PubSyncReadItem. Fields are matched by
        // position, so the pop sequence in unmarshal must stay in step.
        pushInt(sid);
        return super.marshal();
    }

    @Override
    public void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);

        chatId = popLong();
        stamp = popLong();
        type = popByte();
        peerUid = popLong();
        peerAppId = popShort();
        sts = popLong();
        channel = popShort();
        sid = popInt();
    }

    @Override
    public String toString() {
        return "PPubSyncReadItem2{" +
                "chatId=" + chatId +
                ", stamp=" + stamp +
                ", type=" + (int) type +
                ", peerUid=" + peerUid +
                ", peerAppId=" + (int) peerAppId +
                ", sts=" + sts +
                ", channel=" + (int) channel +
                ", sid=" + sid +
                "}";
    }
}
