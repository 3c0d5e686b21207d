/*
 * Stand-in for Glide's request manager: starts a load.
 */
package com.bumptech.glide;

public final class RequestManager {

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(resourceId);
    }
}
