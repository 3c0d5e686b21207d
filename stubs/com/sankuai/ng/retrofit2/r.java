/* Stand-in for the in-house Retrofit fork's Interceptor ("r"), here over OkHttp's request and response. */
package com.sankuai.ng.retrofit2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface r {

    Response a(a chain) throws IOException;

    interface a {
        /** The request as it stands at this point of the chain. */
        Request a();

        /** Hands the request to the rest of the chain and returns its response. */
        Response a(Request request) throws IOException;
    }
}
