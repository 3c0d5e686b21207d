package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.b;

import java.io.IOException;

/**
 * An interceptor whose chain hands on the raw response (b); Interceptor2 is its twin over
 * Response2. It reads the request from its chain and hands a request on through proceed.
 */
public interface Interceptor {

    b intercept(Chain chain) throws IOException;

    interface Chain {
        Request getRequest();

        b proceed(Request request) throws IOException;
    }
}
