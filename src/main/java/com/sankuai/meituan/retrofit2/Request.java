/*
 * Builder collects the parts and build makes the request. newBuilder goes the other way, copying
 * the request's headers into a new builder so changes there leave the original alone. The body
 * isn't copied: both share the same RequestBody object.
 */
package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP request of the network library: URL, method, headers in order and an optional body.
 * It is immutable; newBuilder gives a builder that starts from it.
 */
public final class Request {
    private final String url;
    private final String method;
    private final List<Header> headers;
    private final RequestBody body;

    private Request(Builder builder) {
        url = builder.url;
        method = builder.method;
        // The list is copied and then wrapped, so later changes to the builder's list don't reach
        // this request.
        headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        body = builder.body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<Header> headers() {
        return headers;
    }

    /** The first value of the header of this name (names compared ignoring case), or null. */
    public String header(String name) {
        // Headers are scanned in insertion order. A null name matches nothing, so null is
        // returned.
        for (Header header : headers) {
            if (header.getName().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private String url;
        /**
         * A request with no method set uses GET. method is not checked, so a null method is kept.
         */
        private String method = "GET";
        private final List<Header> headers = new ArrayList<>();
        private RequestBody body;

        public Builder() {
        }

        Builder(Request request) {
            url = request.url;
            method = request.method;
            headers.addAll(request.headers);
            body = request.body;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /** Sets the header, replacing every value it had. */
        public Builder header(String name, String value) {
            // The loop runs backwards so that removing an entry doesn't shift the entries not yet
            // checked. Example: [A:1, B:2, a:3] with header("A", "4") becomes [B:2, A:4], with the
            // new value last.
            for (int i = headers.size() - 1; i >= 0; i--) {
                if (headers.get(i).getName().equalsIgnoreCase(name)) {
                    headers.remove(i);
                }
            }
            return addHeader(name, value);
        }

        public Builder addHeader(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Request build() {
            // url is the only part checked; method and body may be null.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
