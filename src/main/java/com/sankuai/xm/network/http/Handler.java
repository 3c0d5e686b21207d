package com.sankuai.xm.network.http;

/**
 * One step of a request's handling: it hands the request on through the chain and gives back the
 * response that comes back from it (or its own).
 */
public interface Handler {

    Response handle(Chain chain);

    interface Chain {
        Response proceed(Request request);
    }
}
