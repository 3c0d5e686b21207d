/*
 * Fragment that only shows a fixed layout with a plain view model and has no data of its own.
 */
package com.sankuai.ngboss.mainfeature.router;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * 路由表中没有的路径打开此页，提示当前版本不支持该页面。
 */
public class DefaultRoutePage extends BaseFragment<BaseViewModel> {

    @Override
    protected BaseViewModel obtainViewModel() {
        // Created directly, not obtained through a ViewModel provider.
        return new BaseViewModel();
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the container only lends its layout parameters.
        return inflater.inflate(R.layout.ng_default_route_page, container, false);
    }
}
