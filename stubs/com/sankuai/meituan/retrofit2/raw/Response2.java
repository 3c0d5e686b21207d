/*
 * Stand-in for the network library's raw response under its long names; its Builder, started
 * from a response, swaps the body.
 */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

public class Response2 extends b {

    public Response2(int code, List<Header> headers, ResponseBody body) {
        super(code, headers, body);
    }

    public static class Builder {
        private final Response2 response;
        private ResponseBody body;

        public Builder(Response2 response) {
            this.response = response;
            this.body = response.body();
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Response2 build() {
            return new Response2(response.code(), response.headers(), body);
        }
    }
}
