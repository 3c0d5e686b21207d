/*
 * Runs the network work for the forgot-password phone check: it loads the current account's info,
 * sends an SMS code and verifies the code the user typed. Each request runs on the io scheduler,
 * delivers on the Android main thread and reports to the VerifyPhoneView, which hides its loading
 * state in every success and error callback. Failures of the SMS send go to EPassportErrorHandler,
 * which may retry the request through retryRequest, this time without a loading indicator. Every
 * subscription is kept in one CompositeSubscription, and onDestroy clears it so no callback
 * reaches a view that has been destroyed.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.EPassportSdkManager;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountPresenter;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ForgotVerifyPresenter extends ByAccountPresenter implements VerifyPhoneContract{

    /**
     * Owns every request subscription, retries included; clear() in onDestroy unsubscribes them
     * all and leaves the composite usable.
     */
    private final CompositeSubscription requestSubscriptions = new CompositeSubscription();

    private final VerifyPhoneView view;

    public ForgotVerifyPresenter(VerifyPhoneView view) {
        super(view);
        this.view = view;
    }

    public void loadAccountInfo() {
        // The token is read when the call is made, and the loading state shown in doOnSubscribe is
        // hidden by both callbacks below.
        Subscription subscription = AccountApi.getService().getCurrentAccountInfo(
                EPassportSdkManager.getToken())
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(
                        (response) -> onAccountInfoLoaded(response),
                        (error) -> onAccountInfoError(error)
                );
        requestSubscriptions.add(subscription);
    }

    private void onAccountInfoLoaded(EPassportApiResponse<BizAccountInfo> response) {
        view.hideLoading();
        view.showBizInfo(response.getData().getBizAccount());
    }

    private void onAccountInfoError(Throwable error) {
        view.hideLoading();
        view.showAccountError(error);
    }

    /**
     * @param countryCode 国家码
     * @param phone 手机号
     */
    public void sendSmsCode(int countryCode, String phone) {
        Map<String, String> params = new HashMap<>();
        // The server finds the account from the SDK login and part type, with partKey fixed at
        // "0".
        params.put("partType", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getPartType()));
        params.put("partKey", "0");
        params.put("login", EPassportSdkManager.getLogin());
        // true shows the loading state on the first attempt; retries pass false.
        requestSmsCode(params, true);
    }

    private void requestSmsCode(Map<String, String> map, boolean showLoading) {
        Subscription subscription = AccountApi.getService().findPasswordSendSms(map)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error->retryOnError(map, error))
                .doOnSubscribe(() -> showLoadingIf(showLoading))
                .subscribe(
                        (response) -> onSmsSent(response),
                        (error) -> onSmsSendError(error)
                );
        requestSubscriptions.add(subscription);
    }

    /**
     * Hides the loading state before handing the error, the original params and a retry callback
     * to EPassportErrorHandler, and returns the observable it gives back.
     */
    private <T> Observable<T> retryOnError(Map map, Throwable error) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), error,
                map, (params) -> retryRequest(map, params));
    }

    private void retryRequest(Map map, Map params) {
        // The retry resends the same map without loading and adds its own subscription to the
        // composite, so onDestroy cancels it too.
        requestSmsCode(map, false);
    }

    private void showLoadingIf(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
    }

    private void onSmsSent(EPassportApiResponse<Void> response) {
        view.hideLoading();
        view.showSmsSent();
    }

    private void onSmsSendError(Throwable error) {
        view.hideLoading();
        view.showSmsSendError(error);
    }

    /**
     * @param smsCode 短信验证码
     */
    public void verifySmsCode(int countryCode, String phone, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("login", EPassportSdkManager.getLogin());
        // The map is built fresh on each call, and requestVerifySms then adds partType and partKey
        // to it.
        map.put("smsCode", smsCode);
        requestVerifySms(map);
    }

    private void requestVerifySms(Map<String, String> map) {
        map.put("partType", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getPartType()));
        map.put("partKey", "0");
        // No doOnSubscribe here, so this request shows no loading state of its own.
        Subscription subscription = AccountApi.getService().findPasswordVerifySms(map)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.responseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> onRequestCodeSuccess(response),
                        (error) -> onRequestCodeError(error)
                );
        requestSubscriptions.add(subscription);
    }

    private void onRequestCodeSuccess(EPassportApiResponse<Void> response) {
        view.hideLoading();
        view.showVerifySuccess();

    }

    private void onRequestCodeError(Throwable error) {
        view.hideLoading();
        view.showVerifyError(error);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }


    @Override
    public void onDestroy() {
        // Clearing cancels loads, sends, retries and verifications still in flight.
        requestSubscriptions.clear();
    }
}
