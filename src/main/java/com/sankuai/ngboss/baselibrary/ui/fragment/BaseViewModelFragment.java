package com.sankuai.ngboss.baselibrary.ui.fragment;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * A titled page whose content is onInitContentView, as BaseFragment gives it.
 */
public abstract class BaseViewModelFragment<T extends BaseViewModel> extends BaseFragment<T> {
}
