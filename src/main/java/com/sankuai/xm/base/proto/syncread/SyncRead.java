/*
 * Wraps a Protocol as the message header and writes the read-sync body onto it. marshal pushes
 * uid, deviceType, the data blob, flag and the protocol's device id, then returns the protocol's
 * bytes. unmarshal parses the bytes into the protocol and pops the fields back in the same order.
 */
package com.sankuai.xm.base.proto.syncread;

import com.sankuai.xm.base.proto.protobase.BaseProtocol;
import com.sankuai.xm.base.proto.protobase.ProtoMessage;
import com.sankuai.xm.base.proto.protobase.Protocol;

public class SyncRead extends SyncReadBase<ProtoMessage> {
    /**
     * getProtocol casts the inherited protocol field to Protocol, so it must hold a Protocol.
     * Every other method here depends on that cast.
     */
    public SyncRead() {
        protocol = new Protocol();
    }

    public Protocol getProtocol() {
        return (Protocol) protocol;
    }

    @Override
    public BaseProtocol getHeader() {
        return getProtocol();
    }

    @Override
    public byte[] marshal() {
        getProtocol().pushLong(uid);
        getProtocol().pushByte(deviceType);
        getProtocol().pushData(data);
        getProtocol().pushInt(flag);
        // The device id is taken from the protocol and goes on as the last int, after flag.
        getProtocol().pushInt(getProtocol().getDeviceId());
        return getProtocol().marshal();
    }

    @Override
    public void unmarshal(byte[] bytes) {
        getProtocol().unmarshal(bytes);
        uid = getProtocol().popLong();
        deviceType = getProtocol().popByte();
        data = getProtocol().popData();
        flag = getProtocol().popInt();
        // The last int is written back into the protocol rather than into a field of this class,
        // mirroring marshal.
        getProtocol().setDeviceId(getProtocol().popInt());
    }

    @Override
    public int getMessageType() {
        return getProtocol().getMessageType();
    }

    /**
     * Only uid, deviceType and the device id are printed; data and flag are left out.
     */
    @Override
    public String toString() {
        return "PSyncRead{" +
                "uid=" + uid +
                ", deviceType=" + (int) deviceType +
                ", deviceId=" + getProtocol().getDeviceId() +
                "}";
    }
}
