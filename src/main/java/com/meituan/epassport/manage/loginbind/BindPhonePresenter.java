/*
 * Carries out phone-binding requests for a BindPhoneView. It builds the form maps, sends them
 * through IManagerApi, and reports loading, success and failure back to the view on the main
 * thread. Each request is kept in one CompositeSubscription that the view also fills with its own
 * UI subscriptions, so unsubscribe cancels both kinds. Failures go first to EPassportErrorHandler,
 * which gets a callback that runs the same request again with new parameters.
 */
package com.meituan.epassport.manage.loginbind;

import android.content.Intent;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class BindPhonePresenter implements BindPhoneContract {

    private final BindPhoneView view;
    private final IManagerApi managerApi;
    private final CompositeSubscription subscriptions;

    /**
     * The second constructor supplies AccountApi.getApi(); this one lets any other IManagerApi be
     * passed in.
     */
    public BindPhonePresenter(BindPhoneView view, IManagerApi managerApi) {
        this.subscriptions = new CompositeSubscription();
        this.view = view;
        this.managerApi = managerApi;
    }

    public BindPhonePresenter(BindPhoneView view) {
        this(view, AccountApi.getApi());
    }

    @Override
    public void onStateChanged(final boolean state) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // In RxJava 1, clear() unsubscribes everything the composite holds but leaves it usable,
        // so later adds still work.
        subscriptions.clear();
    }

    /**
     * Exposed so the view can add its own subscriptions and have them cleared along with the
     * requests.
     */
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    public void handleIntent(Intent intent) {
        // Either extra may be missing and come back null; the view decides what to do with a null
        // account.
        final AccountInfoNew accountInfo = (AccountInfoNew) intent.getSerializableExtra("INTENT_KEY_ACCOUNT_INFO");
        final String accountToken = intent.getStringExtra("INTENT_KEY_ACCOUNT_TOKEN");
        view.showAccountTips(accountInfo, accountToken);

    }

    public void sendSmsCode(int interCode, String phone) {
        Map<String, String> map = new HashMap<>();
        // interCode is sent as a decimal string, e.g. 86 becomes "86".
        map.put("interCode", String.valueOf(interCode));
        map.put("mobile", phone);
        requestSmsCode(map);
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread and shows loading on subscribe.
     * On an error, loading is hidden and handleSendSmsError takes over; the Observable it returns
     * replaces the failed stream. Anything that stream passes on as an error ends in onError and
     * then onSendSmsError.
     */
    private void requestSmsCode(Map<String, String> map) {
        subscriptions.add(managerApi.sendBindSmsCode(map)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .onErrorResumeNext(throwable -> this.handleSendSmsError(map, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(final Object r) {
                        onSuccess((EPassportApiResponse<NormalResponse>) r);
                    }

                    public void onSuccess(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        view.onSmsSent();
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.hideLoading();
                        view.onSendSmsError(e);
                    }
                })));
    }

    private Observable handleSendSmsError(final Map map, final Throwable throwable) {
        view.hideLoading();
        // The retry callback calls requestSmsCode again with the params from the handler. That
        // starts a new subscription with its own loading state and callbacks.
        return EPassportErrorHandler.handle(view.getHostActivity(), throwable, map, params -> requestSmsCode(params));
    }

    public void bindPhone(String token, int mobileAreaCode, String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("interCode", String.valueOf(mobileAreaCode));
        map.put("mobile", mobile);
        map.put("smsCode", code);
        // verifyType is always "SMS" for this call.
        map.put("verifyType", "SMS");
        requestBind(map);
    }

    private void requestBind(final Map<String, String> map) {
        subscriptions.add(managerApi.mobileBind(map)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .onErrorResumeNext(throwable -> this.handleBindError(map, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(final Object r) {
                        onSuccess((EPassportApiResponse<NormalResponse>) r);
                    }

                    public void onSuccess(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        // The interCode and mobile passed back are read from the same map that was
                        // sent, so the view sees exactly the values that were submitted.
                        view.onBindSuccess(map.get("interCode"), map.get("mobile"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onBindError(e);
                    }

                })));
    }

    private Observable handleBindError(final Map map, final Throwable throwable) {
        view.hideLoading();
        // The retry callback casts the handler's params back to a String map and runs requestBind
        // again from the start.
        return EPassportErrorHandler.handle(
                view.getHostActivity(), throwable, map, params -> requestBind((Map<String, String>) params));
    }

    /**
     * Makes no network call; it only tells the view that the user chose to skip.
     */
    public void skipBind() {
        view.onBindSkipped();
    }
}
