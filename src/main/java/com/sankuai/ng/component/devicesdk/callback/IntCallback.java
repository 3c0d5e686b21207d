/*
 * Callback that is handed one integer status value.
 */
package com.sankuai.ng.component.devicesdk.callback;

public interface IntCallback {

    void onStatus(int status);
}
