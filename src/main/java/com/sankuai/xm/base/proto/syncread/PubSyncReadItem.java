/*
 * Does the same job as ImSyncReadItem with its own uri and one extra long, peerUid. The field
 * order is the same for pushing in marshal and popping in unmarshal, with the base class
 * marshalling last and unmarshalling first.
 */
package com.sankuai.xm.base.proto.syncread;

public class PubSyncReadItem extends SyncItemBase {
    @Override
    public byte[] marshal() {
        setUri(26869802);
        pushLong(chatId);
        pushLong(stamp);
        pushByte(type);
        pushLong(peerUid);
        pushShort(peerAppId);
        pushLong(sts);
        pushShort(channel);

        return super.marshal();
    }

    @Override
    public void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);

        chatId = popLong();

        stamp = popLong();
        type = popByte();
        // peerUid sits between type and peerAppId in both directions. That is the only layout
        // difference from ImSyncReadItem; a change here must be made in marshal too.
        peerUid = popLong();
        peerAppId = popShort();
        sts = popLong();
        channel = popShort();
    }

    @Override
    public String toString() {
        return "PPubSyncReadItem{" +
                "chatId=" + chatId +
                ", stamp=" + stamp +
                ", type=" + (int) type +
                ", peerUid=" + peerUid +
                ", peerAppId=" + (int) peerAppId +
                ", sts=" + sts +
                ", channel=" + (int) channel +
                "}";
    }
}
