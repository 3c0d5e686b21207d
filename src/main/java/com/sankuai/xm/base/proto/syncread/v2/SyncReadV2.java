/*
 * Does the same as SyncRead but over a Protocol2 header. marshal pushes uid, deviceType, data,
 * flag and the header's device id, then returns the header's bytes. unmarshal parses the bytes
 * into the header, restores those fields in order, and stores the device id back on the header.
 */
package com.sankuai.xm.base.proto.syncread.v2;

import com.sankuai.xm.base.proto.protobase.BaseProtocol;
import com.sankuai.xm.base.proto.protobase.ProtoMessage2;
import com.sankuai.xm.base.proto.protobase.Protocol2;
import com.sankuai.xm.base.proto.syncread.SyncReadBase;

public class SyncReadV2 extends SyncReadBase<ProtoMessage2> {
    /**
     * getProtocol casts protocol to Protocol2, so the constructor must install one before any
     * other call.
     */
    public SyncReadV2() {
        protocol = new Protocol2();
    }

    public Protocol2 getProtocol() {
        return (Protocol2) protocol;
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
        // The device id is read from the Protocol2 header itself and written as the final int.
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
        // The trailing int is restored onto the header, not into this object, matching where
        // marshal took it from.
        getProtocol().setDeviceId(getProtocol().popInt());
    }

    @Override
    public int getMessageType() {
        return getProtocol().getMessageType();
    }

    @Override
    public String toString() {
        return "PSyncRead2{" +
                "uid=" + uid +
                ", deviceType=" + (int) deviceType +
                ", deviceId" + getProtocol().getDeviceId() +
                "}";
    }
}
