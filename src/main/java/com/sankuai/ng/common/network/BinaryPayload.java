package com.sankuai.ng.common.network;

/**
 * 二进制解析协议
 */

public class BinaryPayload implements org.apache.thrift.b {

    /**
     * Raw body bytes; the protocol overrides are empty and compareTo returns 0.
     */
    public byte[] bytes;

    @Override
    public void a(org.apache.thrift.protocol.f protocol) throws org.apache.thrift.d {
    }

    @Override
    public void b(org.apache.thrift.protocol.f protocol) throws org.apache.thrift.d {
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
