/*
 * Buffers the entire body in memory, then decodes one struct after another with
 * ThriftResponseConverter.read until the buffer is empty.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;

import org.apache.thrift.TBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

/**
 * Thrift 列表响应：从响应体依次读出 type 的实例，直到读完
 */
public final class ThriftListResponseConverter<T extends TBase> extends ConverterBase implements com.sankuai.ng.retrofit2.i<ac, List<T>> {
    private final Class<T> type;

    public ThriftListResponseConverter(Class<T> type, boolean logEnabled) {
        super(logEnabled);
        this.type = type;
    }

    @Override
    public List<T> b(ac value) throws IOException {
        try {
            Buffer buffer = new Buffer();
            buffer.readFrom(value.c());
            List<T> result = new ArrayList<>();
            // Each read consumes the bytes of one struct from the buffer. An empty body gives an
            // empty list, and a body that stops partway through a struct fails with the
            // IOException that read throws.
            while (buffer.size() > 0) {
                result.add(ThriftResponseConverter.read(type, buffer));
            }
            return result;
        } finally {
            NetworkLog.end();
            value.close();
        }
    }
}
