/*
 * Buffers the whole body, then creates an instance of type through its no-argument constructor and
 * fills it with the binary protocol. The list converter reuses read for each element.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.IOException;

import okio.Buffer;

/**
 * Thrift 响应：新建 type 的实例，从响应体读出
 */
public final class ThriftResponseConverter<T extends TBase> extends ConverterBase implements com.sankuai.ng.retrofit2.i<ac, T> {
    private final Class<T> type;

    public ThriftResponseConverter(Class<T> type, boolean logEnabled) {
        super(logEnabled);
        this.type = type;
    }

    @Override
    public T b(ac value) throws IOException {
        try {
            Buffer buffer = new Buffer();
            buffer.readFrom(value.c());
            return read(type, buffer);
        } finally {
            NetworkLog.end();
            value.close();
        }
    }

    /**
     * Reads one struct and leaves any bytes after it in the buffer, which lets the list converter
     * loop. If type has no accessible no-argument constructor, this fails with an IOException
     * "cannot create ..."; a decoding error is also wrapped as an IOException.
     */
    static <T extends TBase> T read(Class<T> type, Buffer buffer) throws IOException {
        try {
            T result = type.getDeclaredConstructor().newInstance();
            result.read(new TBinaryProtocol(new TIOStreamTransport(buffer.inputStream())));
            return result;
        } catch (TException e) {
            throw new IOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create " + type.getName(), e);
        }
    }
}
