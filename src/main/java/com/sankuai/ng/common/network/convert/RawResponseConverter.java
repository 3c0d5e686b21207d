/*
 * Reads a whole response body into one UTF-8 string, logs it when logging is enabled, and ends the
 * network log entry.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.TextPayload;
import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;

import java.io.IOException;

import okio.Okio;

/**
 * TextPayload 响应：响应体按 UTF-8 原样放入 text
 */
public final class RawResponseConverter extends ConverterBase implements com.sankuai.ng.retrofit2.i<ac, TextPayload> {

    public RawResponseConverter(boolean logEnabled) {
        super(logEnabled);
    }

    @Override
    public TextPayload b(ac value) throws IOException {
        try {
            TextPayload payload = new TextPayload();
            // The whole body is held in memory; an empty body gives an empty string, not null.
            payload.text = Okio.buffer(Okio.source(value.c())).readUtf8();
            if (isLogEnabled()) {
                NetworkLog.append("responseData : ", payload.text);
            }
            return payload;
        } finally {
            NetworkLog.end();
            value.close();
        }
    }
}
