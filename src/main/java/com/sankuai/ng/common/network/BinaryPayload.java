/*
 * Thrift TBase holder for raw bytes kept in the public bytes field. Of the TBase members, only
 * deepCopy and clear act on the field.
 */
package com.sankuai.ng.common.network;

/**
 * 二进制解析协议
 */

public class BinaryPayload implements org.apache.thrift.TBase {

    public byte[] bytes;

    @Override
    public void read(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    @Override
    public boolean isSet(org.apache.thrift.TFieldIdEnum field) {
        return false;
    }

    @Override
    public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
        return null;
    }

    @Override
    public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
    }

    @Override
    public BinaryPayload deepCopy() {
        BinaryPayload copy = new BinaryPayload();
        // The array is cloned, so changing the copy's bytes leaves this instance's bytes
        // unchanged; a null array stays null.
        copy.bytes = bytes == null ? null : bytes.clone();
        return copy;
    }

    @Override
    public void clear() {
        bytes = null;
    }
}
