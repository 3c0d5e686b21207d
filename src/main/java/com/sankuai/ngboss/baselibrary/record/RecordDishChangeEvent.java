package com.sankuai.ngboss.baselibrary.record;

/**
 * A dish recorded by voice changed: the record status, whether the dish list shows loading while
 * it reloads, and the dish's new image when it has one.
 */
public class RecordDishChangeEvent {
    public int status;
    public boolean showLoading;
    public String imageUrl;

    public RecordDishChangeEvent(int status, boolean showLoading) {
        this.status = status;
        this.showLoading = showLoading;
    }
}
