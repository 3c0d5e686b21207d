/*
 * Wraps a request body so that its bytes pass through a counting stream on the way out. After each
 * write it reports the running count and the body's length.
 */
package com.sankuai.meituan.kernel.net.msi.progress;

import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body that writes the body it wraps and tells the listener after each write how many
 * bytes have gone out.
 */
class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public String contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        // Length is read once per writeTo; an unknown length (-1) is passed to the listener as is.
        final long total = contentLength();
        // A fresh stream is made for each writeTo, so a repeated write counts again from zero.
        body.writeTo(new FilterOutputStream(outputStream) {
            private long written;

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                report(1);
            }

            // Overridden so an array goes to out in one call and is counted once. Example: writes
            // of 4 and 6 bytes with length 10 report (4, 10), then (10, 10).
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                report(len);
            }

            // Bytes are counted even with no listener; a zero-length write reports the unchanged
            // count.
            private void report(int count) {
                written += count;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        });
    }
}
