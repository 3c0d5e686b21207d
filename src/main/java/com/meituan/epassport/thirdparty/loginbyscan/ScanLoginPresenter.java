/*
 * Sends a scanned QR code's ids with the login token. When the server accepts them, it tells the
 * view to move to the confirm step; otherwise it passes the error on. Network work runs on the io
 * scheduler and results arrive on the main thread, with loading hidden before either view
 * callback.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiProvider;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScanLoginPresenter implements ScanLoginPresenterView {

    private ScanLoginView view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ScanLoginPresenter(ScanLoginView view) {
        Objects.requireNonNull(view, "IEPassportScanLoginView is null");
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void submitQrCode(String token, String uniqueId, String uuid) {
        view.showLoading();
        subscriptions.add(ThirdPartyApiProvider.getInstance().qrCodeScan(token, uniqueId, uuid)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onScanSuccess(response),
                        e -> onScanError(e)));
    }

    /**
     * The response content is ignored; the view already holds the ids needed for the next screen.
     */
    private void onScanSuccess(EPassportApiResponse response) {
        view.hideLoading();
        view.navigateToConfirm();
    }

    private void onScanError(Throwable e) {
        view.hideLoading();
        view.onScanError(e);
    }

    @Override
    public void unsubscribe() {
        // clear keeps the composite open, so submitQrCode still works afterwards.
        subscriptions.clear();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
