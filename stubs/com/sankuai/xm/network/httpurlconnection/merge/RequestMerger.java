/*
 * Stand-in for the IM SDK's request merger: requests with the same key that wait within the
 * delay are merged into one, source into target.
 */
package com.sankuai.xm.network.httpurlconnection.merge;

import com.sankuai.xm.network.NetworkRequest;

public interface RequestMerger {

    void merge(NetworkRequest source, NetworkRequest target);

    String getKey();

    long getDelay();
}
