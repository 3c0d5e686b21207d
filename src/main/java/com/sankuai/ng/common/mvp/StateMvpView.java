package com.sankuai.ng.common.mvp;

/**
 * A page driven by presenter P that switches between its content and its state views.
 */
public interface StateMvpView<P extends MvpPresenter> extends MvpView<P> {
}
