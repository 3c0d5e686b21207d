/*
 * Callback that is handed a single string message.
 */
package com.sankuai.ng.component.devicesdk.callback;

public interface StringCallback {

    void onMessage(String message);
}
