/*
 * Stand-in for the IM SDK's second protocol header version (header version 2).
 */
package com.sankuai.xm.base.proto.protobase;

public class Protocol2 extends BaseProtocol {
    public Protocol2() {
        super((short) 2);
    }
}
