/*
 * Stand-in for the IM SDK's protocol header: a message that also names the sending device; its
 * message type is its URI.
 */
package com.sankuai.xm.base.proto.protobase;

public class BaseProtocol extends ProtoMessage {
    private int deviceId;

    public BaseProtocol() {
        super();
    }

    protected BaseProtocol(short version) {
        super(version);
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getMessageType() {
        return getUri();
    }
}
