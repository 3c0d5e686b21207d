/*
 * Drives the SMS step of recovering accounts by phone number. sendSms asks the server to text a
 * code and, on success, tells the view to start its countdown. verifySms submits that code and
 * passes the returned account info to the view. Each request is an RxJava chain run on the io
 * scheduler and observed on the Android main thread, and every subscription goes into one
 * CompositeSubscription so that dispose cancels all outstanding calls together. Only the send path
 * routes failures through EPassportErrorHandler, which can lead to a quiet retry.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.forgot.contract.AccountSmsContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountSmsPresenter {

    /**
     * Holds each request this presenter starts. Once dispose has unsubscribed it, RxJava
     * unsubscribes any subscription added later at once, so calls made after dispose reach no
     * callback.
     */
    private CompositeSubscription subscriptions;
    private AccountSmsContract.View view;

    public AccountSmsPresenter(AccountSmsContract.View view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    public void sendSms(String interCode, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("intercode", interCode);
        params.put("mobile", mobile);
        // Concatenating with "" turns the configured part type into text, since every value in the
        // request map is a String.
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");

        // Passing true makes the first attempt show the loading view when the request is
        // subscribed.
        sendAccountSms(params, true);
    }

    public void verifySms(String interCode, String mobile, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("intercode", interCode);
        params.put("mobile", mobile);
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        // Sends the same three keys as sendSms plus the code the user typed.
        params.put("smsCode", code);

        fetchAccountList(params);
    }

    public void dispose() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    private void sendAccountSms(final Map<String, String> params, final boolean showLoading) {
        // onErrorResumeNext sits after observeOn, so handleAccountSmsError runs on the main thread
        // and may touch the view, and the Observable it returns replaces the failed stream.
        // doOnSubscribe sits after subscribeOn, so setLoading runs on the thread that calls
        // sendAccountSms, not on io.
        subscriptions.add(
                AccountApi.getInstance()
                        .findAccAndPasswordSendSms(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> handleAccountSmsError(params, e))
                        .doOnSubscribe(() -> setLoading(showLoading))
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onCountdownStart();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onSmsCodeFail(e);
                                    }
                                }))
        );
    }

    private Observable handleAccountSmsError(Map<String, String> params, Throwable e) {
        view.hideLoading();
        // The lambda is the retry hook handed to the handler; if the handler invokes it, the send
        // is issued again.
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, params, loginParams -> retryAccountSms(params, loginParams));
    }

    private void retryAccountSms(Map<String, String> originalParams, Map<String, String> updatedParams) {
        // Resends the map captured from the first attempt with showLoading false, so a retry hides
        // the loading view rather than showing it.
        sendAccountSms(originalParams, false);
    }

    private void setLoading(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    /**
     * Failures go straight to onVerifyFail with no retry. response.getData() is handed to
     * onAccountsLoaded as is.
     */
    private void fetchAccountList(Map<String, String> params) {
        // Unlike the send path, the loading view is always shown on subscribe here, on the thread
        // that calls verifySms.
        subscriptions.add(
                AccountApi.getInstance()
                        .findAccAndPasswordGetAccountList(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> showLoading())
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<AccInfo>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<AccInfo> response) {
                                        view.hideLoading();
                                        view.onAccountsLoaded(response.getData());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onVerifyFail(e);
                                    }
                                }))
        );
    }

    private void showLoading() {
        view.showLoading();
    }
}
