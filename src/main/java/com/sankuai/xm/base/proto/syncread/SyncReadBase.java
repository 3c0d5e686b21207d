package com.sankuai.xm.base.proto.syncread;

import com.sankuai.xm.base.proto.protobase.BaseProtocol;

/**
 * A sync-read message: the user, the device type, the marshaled read marks and a flag, carried
 * in a protocol header of the version T names.
 */
public abstract class SyncReadBase<T> {
    protected BaseProtocol protocol;
    protected long uid;
    protected byte deviceType;
    protected byte[] data;
    protected int flag;

    public abstract BaseProtocol getHeader();

    public abstract byte[] marshal();

    public abstract void unmarshal(byte[] bytes);

    public abstract int getMessageType();
}
