package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.b;

import java.io.IOException;

/**
 * An interceptor under the library's short names (Interceptor2 is its long-named twin): it reads
 * the request from its chain (a), through N_(), and hands a request on through a(request).
 */
public interface v {

    b intercept(a chain) throws IOException;

    interface a {
        Request N_();

        b a(Request request) throws IOException;
    }
}
