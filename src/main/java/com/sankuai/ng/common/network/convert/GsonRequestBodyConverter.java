/*
 * Serializes a request value to JSON through a Gson TypeAdapter and wraps the UTF-8 bytes as a
 * request body of type y labelled application/json; charset=UTF-8. serialize also opens a
 * NetworkLog record and writes into it the thread name, the JSON when logging is allowed, and the
 * conversion time.
 */
package com.sankuai.ng.common.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.y;
import com.sankuai.ng.retrofit2.z;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> extends ConverterBase.LogLevelConverter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Untyped entry point; the argument reaches serialize through an unchecked cast to T.
     */
    @Override
    public Object b(Object value) throws IOException {
        return serialize((T) value);
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean logEnabled) {
        super(logEnabled);
        this.gson = gson;
        this.adapter = adapter;
    }

    public y serialize(T value) throws IOException {
        long start = System.currentTimeMillis();

        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
        } finally {
            // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its
            // buffered characters into buffer; reading the buffer before this could lose the end
            // of the JSON.
            jsonWriter.close();
        }
        String data = buffer.readUtf8();

        // Opens the log record that GsonResponseBodyConverter.deserialize closes with
        // NetworkLog.end(), so request and response entries share it.
        NetworkLog.start();
        NetworkLog.append("currentThread : ", Thread.currentThread().getName());

        // shouldLog uses the level set through a(...) when there is one, else the constructor
        // flag; the cost time below is logged either way.
        if (shouldLog()) {
            NetworkLog.append("requestData : ", data);
        }

        NetworkLog.append("requestConvertCostTime : ", System.currentTimeMillis() - start, "ms");

        return z.a(data.getBytes(UTF_8), "application/json; charset=UTF-8");
    }
}
