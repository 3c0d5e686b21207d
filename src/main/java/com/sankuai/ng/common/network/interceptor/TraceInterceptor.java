/*
 * Each call gets a "traceId" header with a fresh random UUID, replacing any traceId that was
 * already on it.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.retrofit2.r;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Response;

/**
 * 链路追踪：每个请求带一个新的 trace id 头
 */
public class TraceInterceptor implements r {

    @Override
    public Response a(a chain) throws IOException {
        return chain.a(chain.a().newBuilder().header("traceId", UUID.randomUUID().toString()).build());
    }
}
