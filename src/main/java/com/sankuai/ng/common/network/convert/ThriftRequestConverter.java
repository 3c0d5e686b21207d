/*
 * Serializes a Thrift struct with the binary protocol into an in-memory buffer and returns its
 * bytes as the request body, typed application/x-thrift.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.y;
import com.sankuai.ng.retrofit2.z;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.IOException;

import okio.Buffer;

/**
 * Thrift 请求体：把 struct 写成字节
 */
public final class ThriftRequestConverter<T extends TBase> extends ConverterBase.LogLevelConverter<T, y> {

    public ThriftRequestConverter(boolean logEnabled) {
        super(logEnabled);
    }

    @Override
    public y b(T value) throws IOException {
        Buffer buffer = new Buffer();
        try {
            value.write(new TBinaryProtocol(new TIOStreamTransport(buffer.outputStream())));
        } catch (TException e) {
            // A serialization failure throws before the log is started.
            throw new IOException(e);
        }
        // The log is started here; the response converters end it in their finally blocks.
        NetworkLog.start();
        if (shouldLog()) {
            // The size is logged before readByteArray, because that call drains the buffer and
            // would leave a size of 0.
            NetworkLog.append("requestBytes : ", buffer.size());
        }
        return z.a(buffer.readByteArray(), "application/x-thrift");
    }
}
