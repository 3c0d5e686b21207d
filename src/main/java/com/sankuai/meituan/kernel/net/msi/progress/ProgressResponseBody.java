/*
 * Wraps a response body so that its stream counts the bytes read through it. After each read that
 * returns data it reports the running count and the body's length.
 */
package com.sankuai.meituan.kernel.net.msi.progress;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A response body whose stream is the wrapped body's, telling the listener after each read how
 * many bytes have come in.
 */
class ProgressResponseBody extends ResponseBody {

    ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        // counting is static because no instance method may be called before super returns.
        super(body.contentType(), body.contentLength(), counting(body, listener));
    }

    private static InputStream counting(final ResponseBody body, final DownloadProgressListener listener) {
        return new FilterInputStream(body.source()) {
            private long read;

            @Override
            public int read() throws IOException {
                int b = super.read();
                // End of stream (-1) counts as zero bytes.
                report(b == -1 ? 0 : 1);
                return b;
            }

            @Override
            public int read(byte[] buffer, int off, int len) throws IOException {
                int n = super.read(buffer, off, len);
                report(Math.max(n, 0));
                return n;
            }

            private void report(int count) {
                read += count;
                // Reads at end of stream or of zero length don't call the listener. Example:
                // length 100 and reads of 60, 40, then -1 report (60, 100) and (100, 100) only.
                if (listener != null && count > 0) {
                    listener.onProgress(read, body.contentLength());
                }
            }
        };
    }
}
