/*
 * Base activity that owns one presenter for its lifetime and a lazily created loading dialog. The
 * presenter comes from the subclass's createPresenter, is attached in onCreate and detached in
 * onDestroy. showLoading and dismissLoading reuse a single dialog instance.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.ng.common.base.BaseTitlebarActivity;
import com.sankuai.ng.common.widget.loading.LoadingDialog;

public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseTitlebarActivity implements MvpView<P> {

    private P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so code run by the
        // superclass's onCreate can already reach it through getPresenter. A null presenter is
        // allowed and is simply never attached or detached.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    protected P getPresenter() {
        return presenter;
    }

    /**
     * Activity销毁时，清楚mvp相关
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // Skips showing while finishing or destroyed, because showing on that fragment manager
        // could fail then.
        if (!isAlive()) {
            return;
        }
        // The message is applied only when the dialog is first created. Later calls reuse the
        // dialog as it is, whatever message they pass.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
            if (!TextUtils.isEmpty(message)) {
                loadingDialog.setMessage(message);
            }
        }
        loadingDialog.showDialog(getSupportFragmentManager(), isLoadingCancelable());
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isLoadingCancelable(){
        return false;
    }
}
