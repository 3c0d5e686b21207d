package com.sankuai.xm.base.proto.syncread.v2;

import com.sankuai.xm.base.proto.protobase.ProtoMessage2;

/**
 * Version two of a read mark: the fields of SyncItemBase and a session id, in a version 2
 * message.
 */
public class SyncItemBaseV2 extends ProtoMessage2 {
    protected long chatId;
    protected long stamp;
    protected byte type;
    protected long peerUid;
    protected short peerAppId;
    protected long sts;
    protected short channel;
    protected int sid;
}
