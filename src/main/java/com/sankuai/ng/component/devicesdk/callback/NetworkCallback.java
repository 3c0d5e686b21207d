/*
 * Callback that signals either completion or a failure carrying a NetworkException.
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.NetworkException;

public interface NetworkCallback {

    void onComplete();

    void onFailure(NetworkException e);
}
