package com.sankuai.xm.base.proto.syncread;

import com.sankuai.xm.base.proto.protobase.ProtoMessage;

/**
 * One read mark of a sync-read message: the chat, up to which stamp it was read, the chat type,
 * the peer and its app, the server stamp and the channel; each kind pushes them under its URI.
 */
public class SyncItemBase extends ProtoMessage {
    protected long chatId;
    protected long stamp;
    protected byte type;
    protected long peerUid;
    protected short peerAppId;
    protected long sts;
    protected short channel;
}
