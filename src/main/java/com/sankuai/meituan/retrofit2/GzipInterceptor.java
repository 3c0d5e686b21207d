/*
 * Compresses outgoing request bodies with gzip before passing them down the interceptor chain.
 * intercept leaves a request untouched when it has no body or already carries a Content-Encoding
 * header. Otherwise it rebuilds the request with a gzip Content-Encoding header and a wrapping
 * body whose writeTo streams the original body through a GZIPOutputStream.
 */
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import com.sankuai.meituan.retrofit2.raw.Response2;

class GzipInterceptor implements Interceptor2 {
    @Override
    public Response2 intercept(Chain chain) throws IOException{
        Request request = chain.getRequest();
        // Skipping a request with an existing Content-Encoding avoids compressing it twice or
        // contradicting an encoding it already declares.
        if (request.body() == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }

        Request compressedRequest = request.newBuilder()
                .header("Content-Encoding", "gzip")
                .body(gzipBody(request.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                OutputStream gzipOutputStream = null;
                try {
                    gzipOutputStream = new GZIPOutputStream(outputStream);
                    body.writeTo(gzipOutputStream);
                } finally {
                    if (gzipOutputStream != null) {
                        // Closing the gzip stream writes the gzip trailer, and it also closes the
                        // outputStream passed in.
                        gzipOutputStream.close();
                    }
                }
            }

        };
    }
}
