/*
 * Copies the config's header maps onto every request before handing it on, then returns the
 * Response that chain.a gives back. A null config or a null map adds nothing.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkConfig;
import com.sankuai.ng.retrofit2.r;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加 http header：配置的通用 header 和请求 header（后者同名时覆盖前者）
 */
public class HeaderInterceptor implements r {
    private final NetworkConfig config;

    public HeaderInterceptor(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public Response a(a chain) throws IOException {
        Request.Builder builder = chain.a().newBuilder();
        if (config != null) {
            // Common headers go first and per-request headers second; builder.header replaces a
            // header of the same name, so getHeaders wins, and either also replaces a header the
            // request already had.
            put(builder, config.getCommonHeaders());
            put(builder, config.getHeaders());
        }
        return chain.a(builder.build());
    }

    private static void put(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Entries with a null key or value are skipped, because the builder does not accept
            // null header names or values.
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }
}
