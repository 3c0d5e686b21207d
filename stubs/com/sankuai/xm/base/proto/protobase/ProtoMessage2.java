/*
 * Stand-in for the IM SDK's second binary message version: ProtoMessage's layout under header
 * version 2.
 */
package com.sankuai.xm.base.proto.protobase;

public class ProtoMessage2 extends ProtoMessage {
    public ProtoMessage2() {
        super((short) 2);
    }
}
