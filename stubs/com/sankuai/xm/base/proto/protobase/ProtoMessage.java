/*
 * Stand-in for the IM SDK's binary message base: a message is a header (body length, URI and
 * header version) followed by the fields pushed in order, big-endian; byte arrays go with their
 * length first. Unmarshal reads the header and the fields are popped back in the same order.
 */
package com.sankuai.xm.base.proto.protobase;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ProtoMessage {
    private final short version;
    private int uri;
    private ByteArrayOutputStream body = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(body);
    private ByteBuffer in = ByteBuffer.allocate(0);

    public ProtoMessage() {
        this((short) 1);
    }

    protected ProtoMessage(short version) {
        this.version = version;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public int getUri() {
        return uri;
    }

    public void pushByte(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void pushShort(short value) {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void pushInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void pushLong(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A null array goes as an empty one. */
    public void pushData(byte[] value) {
        byte[] data = value == null ? new byte[0] : value;
        pushInt(data.length);
        try {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte popByte() {
        return in.get();
    }

    public short popShort() {
        return in.getShort();
    }

    public int popInt() {
        return in.getInt();
    }

    public long popLong() {
        return in.getLong();
    }

    public byte[] popData() {
        byte[] data = new byte[in.getInt()];
        in.get(data);
        return data;
    }

    /** The header and the fields pushed so far; the next message starts empty. */
    public byte[] marshal() {
        byte[] fields = body.toByteArray();
        ByteBuffer message = ByteBuffer.allocate(10 + fields.length);
        message.putInt(fields.length).putInt(uri).putShort(version).put(fields);
        body = new ByteArrayOutputStream();
        out = new DataOutputStream(body);
        return message.array();
    }

    /** Reads the header; the fields are then popped in the order they were pushed. */
    public void unmarshal(byte[] bytes) {
        ByteBuffer message = ByteBuffer.wrap(bytes);
        int length = message.getInt();
        uri = message.getInt();
        if (message.getShort() != version) {
            throw new IllegalArgumentException("not a version " + version + " message");
        }
        byte[] fields = new byte[length];
        message.get(fields);
        in = ByteBuffer.wrap(fields);
    }
}
