/*
 * Stand-in for the device-id SDK's callback: receives the device id once it is known.
 */
package com.meituan.android.common.unionid.oneid.cache;

public interface IOneIdCallback {
    void call(String oneId);
}
