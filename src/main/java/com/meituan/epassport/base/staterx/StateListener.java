/*
 * Callback a StateSource fires; ButtonStateBinder only rechecks on it.
 */
package com.meituan.epassport.base.staterx;

public interface StateListener {
    void onStateChanged(EnableState state);
}
