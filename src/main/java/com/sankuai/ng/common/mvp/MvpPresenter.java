package com.sankuai.ng.common.mvp;

/**
 * A page's presenter: attached to its view when the page is created, detached when it is gone.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
