/*
 * Receives the outcome of a device call: success, a NetworkException, or a result code with detail
 * text.
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.NetworkException;

public interface DeviceCallback {

    void onSuccess();

    void onError(NetworkException e);

    void onResult(String codeResult, String detailJson);
}
