/*
 * Stand-in for the IM SDK's network request base: its URL, its body, and the merger that lets
 * a waiting request of the same kind take this one in.
 */
package com.sankuai.xm.network;

import com.sankuai.xm.network.httpurlconnection.merge.RequestMerger;

public abstract class NetworkRequest {
    private String url;
    private RequestMerger merger;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMerger(RequestMerger merger) {
        this.merger = merger;
    }

    /** Only a request with a merger can be merged. */
    public boolean canMerge() {
        return merger != null;
    }

    public abstract String getBody();
}
