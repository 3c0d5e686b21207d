/* Stand-in for the in-house Retrofit fork's raw call ("raw.a"); a_2 is its call factory, which hands the request to OkHttp. */
package com.sankuai.ng.retrofit2.raw;

public final class a {

    private a() {
    }

    public interface a_2 {
        okhttp3.Call a(okhttp3.Request request);
    }
}
