/*
 * Rebuilds each outgoing request with its original body wrapped in a ProgressRequestBody for the
 * listener, then passes it on.
 */
package com.sankuai.meituan.kernel.net.msi.progress;

import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

public class UploadProgressInterceptor implements Interceptor2 {

    private final UploadProgressListener listener;

    public UploadProgressInterceptor(UploadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        Request request = chain.getRequest();
        // The method is set to POST whatever the incoming request used, and the chain proceeds
        // with this rebuilt request, not the original.
        request = request.newBuilder()
                .method("POST")
                .body(new ProgressRequestBody(request.body(), listener))
                .build();
        return chain.proceed(request);
    }
}
