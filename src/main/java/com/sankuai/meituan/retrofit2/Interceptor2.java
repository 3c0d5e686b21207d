/*
 * Interceptor contract: each interceptor reads the chain's request and calls proceed, with that
 * request or a replacement, to get the response.
 */
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

import com.sankuai.meituan.retrofit2.raw.Response2;

public interface Interceptor2 {
    public interface Chain{
        Request getRequest();
        Response2 proceed(Request request) throws IOException;
    }

    Response2 intercept(Chain chain) throws IOException;

}
