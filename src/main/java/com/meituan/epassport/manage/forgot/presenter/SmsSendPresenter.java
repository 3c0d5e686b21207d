/*
 * Asks the server to send a password-recovery SMS code for a login account and reports success or
 * failure to the view. The request runs on the io scheduler, is observed on the Android main
 * thread, and is held in a CompositeSubscription that dispose cancels. Failures first pass to
 * EPassportErrorHandler. Its retry callback resends with the parameters the handler supplies,
 * without showing the loading view.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.forgot.contract.SmsSendContract;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SmsSendPresenter {

    private CompositeSubscription subscriptions;
    private SmsSendContract.View view;

    public SmsSendPresenter(SmsSendContract.View view) {
        subscriptions = new CompositeSubscription();
        this.view = view;
    }

    public void sendSms(String account) {
        Map<String, String> params = new HashMap<>();
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        params.put("partKey", "0");
        // Uses the same keys and fixed partKey "0" as the other login-based requests, put in a
        // different order, which a HashMap does not keep anyway.
        params.put("login", account);
        
        sendSmsRequest(params, true);
    }

    public void dispose() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    private void sendSmsRequest(final Map<String, String> params, final boolean showLoading) {
        // onErrorResumeNext follows observeOn, so handleSendError runs on the main thread, and the
        // Observable it returns replaces the failed one. setLoading fires on the subscribing
        // thread; with showLoading false, the view is told to hide loading instead.
        subscriptions.add(
                AccountApi.getInstance()
                        .findPasswordSendSms(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> handleSendError(params, e))
                        .doOnSubscribe(() -> setLoading(showLoading))
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onSuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onError(e);
                                    }
                                }))
        );
    }

    private Observable handleSendError(Map<String, String> params, Throwable e) {
        // Loading is hidden before the handler takes over the error.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getContext(), e, params, loginParams -> retrySend(params, loginParams));
    }

    private void retrySend(Map<String, String> originalParams, Map<String, String> updatedParams) {
        // Resends using the map the handler passes back rather than the one from the first
        // attempt, and without the loading view.
        sendSmsRequest(updatedParams, false);
    }

    private void setLoading(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }
}
