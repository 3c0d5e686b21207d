/*
 * Stand-in for the Retrofit fork's URL type under its short names: q.c(text) parses a URL, i()
 * starts a builder (q.a: a(scheme), b(host), a(port), a(name, value) adds a query parameter, b()
 * builds). The URL work is OkHttp's HttpUrl.
 */
package com.sankuai.ng.retrofit2;

import okhttp3.HttpUrl;

public final class q {
    private final HttpUrl url;

    private q(HttpUrl url) {
        this.url = url;
    }

    /** Throws IllegalArgumentException for text that isn't an http or https URL. */
    public static q c(String url) {
        return new q(HttpUrl.get(url));
    }

    public a i() {
        return new a(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a {
        private final HttpUrl.Builder builder;

        a(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public a a(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public a b(String host) {
            builder.host(host);
            return this;
        }

        public a a(int port) {
            builder.port(port);
            return this;
        }

        public a a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public q b() {
            return new q(builder.build());
        }
    }
}
