/*
 * Passes each outgoing request's URL, with the context, to a helper and, when the helper returns a
 * non-empty string, sends a rebuilt copy of the request with that URL instead.
 */
package com.meituan.android.yoda.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.b;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.switchtestenv.a;

import java.io.IOException;

/**
 * Redirects request URLs to the switched test environment when one is configured.
 */
public class TestEnvInterceptor implements Interceptor {

    public Context context;

    /**
     * The helper's setup is called with the context once here, before any request reaches
     * intercept.
     */
    public TestEnvInterceptor(Context context) {
        this.context = context;
        com.sankuai.meituan.switchtestenv.a.b(context);
    }

    @Override
    public b intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.getRequest();
        if (original != null) {
            String url = original.url();
            String newUrl = com.sankuai.meituan.switchtestenv.a.a(context, url);
            // A null or empty result lets the original request through unchanged, as does a null
            // request.
            if (!TextUtils.isEmpty(newUrl)) {
                original = original.newBuilder().url(newUrl).build();
            }
        }
        return chain.proceed(original);
    }
}
