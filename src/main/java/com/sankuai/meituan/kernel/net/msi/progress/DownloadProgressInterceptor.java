/*
 * Wraps each response body in a ProgressResponseBody tied to the listener, so progress can be
 * reported as the body is read.
 */
package com.sankuai.meituan.kernel.net.msi.progress;

import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

public class DownloadProgressInterceptor implements Interceptor2 {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The wrap comes after proceed, because a body exists only once the rest of the chain
        // returns a response.
        Response2 originalResponse = chain.proceed(chain.getRequest());
        return new Response2.Builder(originalResponse)
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
