package com.meituan.epassport.base;

/**
 * A host activity told that the flow is over and it may close.
 */
public interface ActivityCallback {
    void onFinish();
}
