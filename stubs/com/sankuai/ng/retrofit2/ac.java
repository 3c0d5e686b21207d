/* Stand-in for the in-house Retrofit fork's ResponseBody ("ac"): a() is the content type, c() the byte stream. */
package com.sankuai.ng.retrofit2;

import java.io.Closeable;
import java.io.InputStream;

public abstract class ac implements Closeable {

    public abstract String a();

    public abstract InputStream c();

    @Override
    public abstract void close();

    /** Wraps an OkHttp body, which carries the bytes that the server sent. */
    static ac a(final okhttp3.ResponseBody body) {
        return new ResponseBody() {
            @Override
            public String a() {
                return body.contentType() == null ? null : body.contentType().toString();
            }

            @Override
            public InputStream c() {
                return body.byteStream();
            }

            @Override
            public void close() {
                body.close();
            }
        };
    }
}
