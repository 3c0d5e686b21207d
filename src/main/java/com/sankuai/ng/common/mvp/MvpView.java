package com.sankuai.ng.common.mvp;

/**
 * A page driven by presenter P.
 */
public interface MvpView<P extends MvpPresenter> {
}
