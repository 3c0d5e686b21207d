/*
 * Reads a whole response body into a byte array. When logging is on it records only the byte
 * count, not the content.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.BinaryPayload;
import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;

import java.io.IOException;

import okio.Okio;

/**
 * BinaryPayload 响应：响应体原样放入 bytes
 */
public final class StringResponseConverter extends ConverterBase implements com.sankuai.ng.retrofit2.i<ac, BinaryPayload> {

    public StringResponseConverter(boolean logEnabled) {
        super(logEnabled);
    }

    @Override
    public BinaryPayload b(ac value) throws IOException {
        try {
            BinaryPayload payload = new BinaryPayload();
            // An empty body gives a zero-length array.
            payload.bytes = Okio.buffer(Okio.source(value.c())).readByteArray();
            if (isLogEnabled()) {
                NetworkLog.append("responseBytes : ", payload.bytes.length);
            }
            return payload;
        } finally {
            // Ends the log and closes the value on success and on failure alike.
            NetworkLog.end();
            value.close();
        }
    }
}
