package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;

import org.apache.thrift.protocol.f;

import java.io.IOException;

import okio.Buffer;

/**
 * Thrift 响应：新建 type 的实例，从响应体读出
 */
public final class ThriftResponseConverter<T extends org.apache.thrift.b> extends ConverterBase implements com.sankuai.ng.retrofit2.i<ac, T> {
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
            return read(type, new f(buffer));
        } finally {
            NetworkLog.end();
            value.close();
        }
    }

    static <T extends org.apache.thrift.b> T read(Class<T> type, f protocol) throws IOException {
        try {
            T result = type.getDeclaredConstructor().newInstance();
            result.a(protocol);
            return result;
        } catch (org.apache.thrift.d e) {
            throw new IOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create " + type.getName(), e);
        }
    }
}
