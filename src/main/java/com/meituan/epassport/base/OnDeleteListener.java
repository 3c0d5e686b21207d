package com.meituan.epassport.base;

/**
 * A host activity told that the page's step is done and the page may go.
 */
public interface OnDeleteListener {

    void onDelete();
}
