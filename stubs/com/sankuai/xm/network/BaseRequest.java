/*
 * Stand-in for the IM SDK's HTTP request base: query parameters that go onto the URL, the
 * options and the retry policy the request is sent with.
 */
package com.sankuai.xm.network;

import com.sankuai.xm.network.httpurlconnection.RequestOption;
import com.sankuai.xm.network.httpurlconnection.retry.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRequest extends NetworkRequest {
    private final Map<String, String> query = new LinkedHashMap<>();
    private final List<RequestOption> options = new ArrayList<>();
    private RetryPolicy retryPolicy;

    protected void addParam(String key, String value) {
        query.put(key, value);
    }

    protected void addOption(RequestOption option) {
        options.add(option);
    }

    protected RetryPolicy currentRetryPolicy() {
        return retryPolicy;
    }

    protected void applyRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /** The URL with the query parameters added. */
    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (url == null || query.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
