package com.meituan.epassport.base;

/**
 * A host activity told that the page's step is done.
 */
public interface PassportListener {
    void onComplete();
}
