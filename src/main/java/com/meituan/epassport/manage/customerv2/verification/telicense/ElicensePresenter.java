/*
 * Runs the three server calls of the e-licence verification step and passes each outcome to an
 * ElicenseView. The view sets the order. loadFindVerify comes first, and an error from it can
 * carry back a sequence. loadELicense is then called with that sequence, and its success leads the
 * view to call submitVerification with the same sequence. Each call builds a fresh parameter map,
 * runs the request on the io scheduler and delivers its callbacks on the main thread.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the e-licence step of account recovery. Each call is added to subscriptions until
 * destroy, sends its result to the view on the main thread, and hides the loading state on both
 * success and failure.
 */
public class ElicensePresenter implements ElicenseContract {

    /**
     * Holds every in-flight request so that destroy can cancel them together; once destroy has
     * run, any request added later is cancelled at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ElicenseView view;

    public ElicensePresenter(ElicenseView view) {
        this.view = view;
    }


    @Override
    public void loadFindVerify(String accessToken, String findCategory) {
        Map<String, Object> param = new HashMap<>();
        // The value passed in as accessToken is sent under the key accountId.
        param.put("accountId", accessToken);
        param.put("findCategory", findCategory);

        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread as soon
        // as subscribe is invoked, before the request starts on the io thread.
        subscriptions.add(AccountApi.getApi().getFindVerify(param)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        // Success only clears the loading state; the view learns what to do next
                        // from onError instead.
                        view.hideLoading();
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Every failure goes to showQrCodeError, including a server error that
                        // carries a QR code payload, and the view decides from the error code what
                        // it means.
                        view.showQrCodeError(e);
                    }
                })));
    }

    @Override
    public void loadELicense(String sequence) {
        Map<String, Object> param = new HashMap<>();
        param.put("sequence", sequence);

        subscriptions.add(AccountApi.getApi().getELicense(param)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        // The view answers this success by submitting the verification with the
                        // same sequence.
                        view.onLicenseAuthorized();
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failures go to showLicenseDialog, which picks either a dialog or a toast
                        // from the error code.
                        view.showLicenseDialog(e);
                    }
                })));
    }

    @Override
    public void submitVerification(String accessToken, String findCategory, String sequence) {
        Map<String, Object> param = new HashMap<>();
        param.put("accountId", accessToken);
        param.put("findCategory", findCategory);
        param.put("sequence", sequence);

        subscriptions.add(AccountApi.getApi().submitVerifiyInfo(param)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                    }
                })));
    }

    @Override
    public void destroy() {
        // unsubscribe, unlike clear, leaves the composite closed, so the presenter cannot be
        // reused after destroy.
        subscriptions.unsubscribe();
    }
}
