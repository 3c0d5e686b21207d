/*
 * Puts a token header on each request that the location SDK's network service sends. The login
 * token is read again each time, so a new login takes effect without registering the interceptor
 * again.
 */
package com.sankuai.ngboss.baselibrary.location;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;

import okhttp3.Request;

/**
 * Signs the location SDK's requests with the session's token.
 */
public class RequestInterceptor implements NVDefaultNetworkService.RxInterceptor {

    @Override
    public Request intercept(Request request) {
        // header replaces any existing token header instead of adding a second one.
        return request.newBuilder().header("token", RuntimeEnv.ins().getLoginToken()).build();
    }
}
