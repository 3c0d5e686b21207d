/*
 * Stand-in for the network library's raw response under its short names (Response2 is its
 * long-named twin): status code, headers in order and body.
 */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.Collections;
import java.util.List;

public class b {
    private final int code;
    private final List<Header> headers;
    private final ResponseBody body;

    protected b(int code, List<Header> headers, ResponseBody body) {
        this.code = code;
        this.headers = headers == null ? Collections.<Header>emptyList() : headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public List<Header> headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }
}
