/*
 * Adapts an RxJava Observer to success and failure callbacks tied to an optional view model.
 * Loading is switched on at subscription and off at either terminal event. An error is parsed into
 * a code and a message before onFailure is called. Because onComplete passes null when onNext
 * never ran, a stream that completes empty still reaches onSuccess once.
 */
package com.sankuai.ngboss.baselibrary.network;

import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.RxErrorParser;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：订阅到结束期间让 viewModel（可为空）显示加载；成功回调 onSuccess（没有 data 时为 null），
 * 失败回调 onFailure(错误码, 提示)，其默认实现转给 onError(错误码, 提示)，后者默认用 viewModel 提示
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    private final BaseViewModel viewModel;
    /**
     * Set by onNext, so onComplete can tell whether onSuccess has already run.
     */
    private boolean delivered;
    private boolean showLoading;

    public ResponseCallback() {
        this(null);
    }

    public ResponseCallback(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    /** With showLoading false the request runs without the view model's loading state. */
    public ResponseCallback(BaseViewModel viewModel, boolean showLoading) {
        this.viewModel = viewModel;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onError(int code, String message) {
        if (viewModel != null) {
            viewModel.showToast(message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null && showLoading) {
            viewModel.setLoading(true);
        }
    }

    @Override
    public void onNext(T data) {
        // Each emitted value is delivered, so a stream with several items calls onSuccess several
        // times.
        delivered = true;
        onSuccess(data);
    }

    @Override
    public void onError(Throwable throwable) {
        // Loading is cleared before the failure callbacks run, so it ends even if onFailure
        // throws.
        stopLoading();
        // Turns any throwable into a NetworkException, so subclasses always see the same
        // code-and-message form.
        NetworkException e = RxErrorParser.parse(throwable);
        onFailure(e.getErrorCode(), e.getErrorMessage());
    }

    @Override
    public void onComplete() {
        stopLoading();
        if (!delivered) {
            onSuccess(null);
        }
    }

    private void stopLoading() {
        if (viewModel != null && showLoading) {
            viewModel.setLoading(false);
        }
    }
}
