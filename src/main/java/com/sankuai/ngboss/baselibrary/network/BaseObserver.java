/*
 * Exposes only the view-model constructor, so loading display is always on for its subclasses.
 */
package com.sankuai.ngboss.baselibrary.network;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * ResponseCallback 的另一个名字（首页的加载订阅者用它）
 */
public abstract class BaseObserver<T> extends ResponseCallback<T> {

    public BaseObserver(BaseViewModel viewModel) {
        super(viewModel);
    }
}
