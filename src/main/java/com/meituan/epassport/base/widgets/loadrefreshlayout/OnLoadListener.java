package com.meituan.epassport.base.widgets.loadrefreshlayout;

/**
 * Told when the list is scrolled to its end and the next page should load.
 */
public interface OnLoadListener {
    void loadMore();
}
