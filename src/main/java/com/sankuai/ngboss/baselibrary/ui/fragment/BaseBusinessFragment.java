package com.sankuai.ngboss.baselibrary.ui.fragment;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * A business page: a titled page with states, as BaseStateFragment.
 */
public abstract class BaseBusinessFragment<T extends BaseViewModel> extends BaseStateFragment<T> {
}
