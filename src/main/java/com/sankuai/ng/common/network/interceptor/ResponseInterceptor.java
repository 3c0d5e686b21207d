/*
 * Turns any reply outside 200–299 into a thrown NetworkException, so callers only ever receive
 * successful responses.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.retrofit2.r;

import java.io.IOException;

import okhttp3.Response;

/**
 * response 解析和 error 处理：HTTP 错误码变成带该码的 NetworkException（401 即登录失效）
 */
public class ResponseInterceptor implements r {

    @Override
    public Response a(a chain) throws IOException {
        Response response = chain.a(chain.a());
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            // The body is closed before throwing, because nothing else holds the response
            // afterwards; for example, a 404 becomes NetworkException(404, the HTTP reason
            // phrase).
            response.close();
            throw new NetworkException(code, message);
        }
        return response;
    }
}
