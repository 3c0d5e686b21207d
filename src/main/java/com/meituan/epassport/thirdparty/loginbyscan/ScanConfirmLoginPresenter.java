/*
 * Sends the user's confirm or cancel choice for a scanned login to the server and reports the
 * outcome to the view on the main thread. Loading is hidden before either callback. Requests are
 * held in a CompositeSubscription that unsubscribe releases.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiProvider;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScanConfirmLoginPresenter implements ScanConfirmLoginPresenterView {

    private ScanConfirmLoginView view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ScanConfirmLoginPresenter(ScanConfirmLoginView view) {
        Objects.requireNonNull(view, "IEPassportScanConfirmLoginView is null");
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void confirmScanLogin(String token, int result, String uniqueId, String uuid) {
        view.showLoading();
        // The result code and both ids are passed through unchanged. The response body is never
        // read; success alone triggers onScanConfirmed.
        subscriptions.add(ThirdPartyApiProvider.getInstance().appScanConfirmLogin(token, result, uniqueId, uuid)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onConfirmSuccess(response),
                        e -> onConfirmError(e)));
    }

    private void onConfirmSuccess(EPassportApiResponse response) {
        view.hideLoading();
        view.onScanConfirmed();
    }

    private void onConfirmError(Throwable e) {
        view.hideLoading();
        view.onScanConfirmError(e);
    }

    @Override
    public void unsubscribe() {
        // Unlike clear, unsubscribe leaves the composite closed. Any subscription added afterwards
        // is unsubscribed at once, so no later confirmScanLogin call can deliver a result.
        subscriptions.unsubscribe();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
