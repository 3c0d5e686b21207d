/*
 * Adds the config's params as query parameters to every request URL, leaving the rest of the
 * request unchanged, and returns the Response from chain.a.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkConfig;
import com.sankuai.ng.retrofit2.r;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公参：配置的 params 加到每个请求的 query 上
 */
public class ParamsInterceptor implements r {
    private final NetworkConfig config;

    public ParamsInterceptor(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public Response a(a chain) throws IOException {
        Request request = chain.a();
        Map<String, String> params = config == null ? null : config.getParams();
        // A null config, or a null or empty map, sends the original request through untouched,
        // with no rebuilt URL.
        if (params == null || params.isEmpty()) {
            return chain.a(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                // setQueryParameter replaces all existing values of that name; for example, a URL
                // with ?page=1 and a param page=2 becomes ?page=2.
                url.setQueryParameter(param.getKey(), param.getValue());
            }
        }
        return chain.a(request.newBuilder().url(url.build()).build());
    }
}
