/*
 * Runs the server requests for phone rebinding: sending an SMS code to the old and to the new
 * phone, verifying the old phone, and binding the new one. Each request shows loading, is added to
 * one CompositeSubscription and delivers results on the main thread to BindPhoneView callbacks.
 * Errors go first to EPassportErrorHandler together with a method reference that reruns the same
 * request with the same parameter map. Binding adds a second error stage that turns server codes
 * 1056 and 1018 into dialogs instead of an error callback. Account lookup comes from the
 * ByAccountPresenter superclass.
 */
package com.meituan.epassport.manage.bindphone;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountPresenter;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RebindPhonePresenter extends ByAccountPresenter implements RebindPhoneContract {

    private final BindPhoneView view;
    /**
     * Shared with the fragment, which adds its RxBinding subscriptions here, so one clear() ends
     * both UI and network work.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public RebindPhonePresenter(BindPhoneView view) {
        super(view);
        this.view = view;
    }

    /**
     * interCode and phone are ignored. The request carries no parameters.
     */
    public void requestOldMobileCode(int interCode, String phone) {
        sendOldMobileCode();
    }

    public void sendOldMobileCode() {
        doSendOldMobileCode(new HashMap<>());
    }

    private void doSendOldMobileCode(Map<String, String> params) {
        view.showLoading();
        subscriptions.add(AccountApi.getInstance().sendOldMobileSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> handleOldSendError(params, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        EPassportApiResponse<NormalResponse> response = (EPassportApiResponse<NormalResponse>) o;
                        view.hideLoading();
                        // Called after the send succeeds. What reset() does to the countdown lies
                        // inside CountdownButton.
                        view.resetOldCountdown();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.onOldCodeError(error);
                    }
                })));
    }

    private Observable handleOldSendError(final Map params, Throwable throwable) {
        // Loading is hidden before the handler runs. A retry through doSendOldMobileCode shows it
        // again.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params, this::doSendOldMobileCode);
    }

    public void requestNewMobileCode(int interCode, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("interCode", String.valueOf(interCode));
        // Country code is sent as a decimal string, for example 852 becomes "852".
        params.put("phone", phone);
        sendNewMobileCode(params);
    }

    private void sendNewMobileCode(Map<String, String> params) {
        view.showLoading();
        subscriptions.add(AccountApi.getInstance().sendNewMobileSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> handleNewSendError(params, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        EPassportApiResponse<NormalResponse> response = (EPassportApiResponse<NormalResponse>) o;
                        view.hideLoading();
                        view.resetNewCountdown();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.onNewCodeError(error);
                    }
                })));
    }

    private Observable handleNewSendError(final Map params, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params, this::sendNewMobileCode);
    }

    /**
     * Only smsCode reaches the server. The country code and phone are not sent.
     */
    public void verifyOldMobile(int interCode, String phone, String smsCode) {
        verifyOldSmsCode(smsCode);
    }

    public void verifyOldSmsCode(String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("smsCode", smsCode);
        doVerifyOldMobile(params);
    }

    /**
     * Package-private so the fragment in this package can call it directly. The fragment's
     * out-of-service entry passes null in place of a map.
     */
    void doVerifyOldMobile(Map<String, String> params) {
        view.showLoading();
        subscriptions.add(AccountApi.getInstance().verifyOldMobile(params)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.responseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> handleVerifyOldError(params, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        EPassportApiResponse<NormalResponse> response = (EPassportApiResponse<NormalResponse>) o;
                        view.hideLoading();
                        view.onVerifySuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.onVerifyError(error);
                    }
                })));
    }

    private Observable handleVerifyOldError(final Map params, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params, this::doVerifyOldMobile);
    }

    public void bindNewMobile(int interCode, String phone, String smsCode, int forceBind) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("interCode", String.valueOf(interCode));
        params.put("forcebind", String.valueOf(forceBind));
        // partType comes from the SDK config and is converted to a string by concatenation.
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType() + "");
        doBindNewMobile(params);
    }

    public void doBindNewMobile(final Map<String, String> params) {
        view.showLoading();
        subscriptions.add(AccountApi.getInstance().verifyNewMobile(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()) // -> event in
                .observeOn(AndroidSchedulers.mainThread()) // -> event out
                .onErrorResumeNext(throwable -> handleBindNetworkError(params, throwable))
                .onErrorResumeNext(throwable -> handleBindError(params, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        EPassportApiResponse<NormalResponse> response = (EPassportApiResponse<NormalResponse>) o;
                        view.hideLoading();
                        // The view gets back the country code and phone that were sent, read from
                        // the same map.
                        view.onBindSuccess(params.get("interCode"), params.get("phone"));
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.onBindError(error);
                    }
                })));
    }

    private <T> Observable<T> handleBindNetworkError(final Map params, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params, this::doBindNewMobile);
    }

    /**
     * Turns specific server codes into dialogs and ends the stream empty, so onError and
     * onBindError are not called. For example, code 1018 opens the force-bind dialog and code 1056
     * the bind-failed dialog. Any other code, or an error that is not a ServerException, is passed
     * on to onError.
     */
    private <T> Observable<T> handleBindError(Map params, Throwable throwable) {
        view.hideLoading();
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (serverException.code == 1056) {
                view.onBindFailed(throwable);
                return Observable.empty();
            } else if (serverException.code == 1018) {
                // The dialog receives this exact map, so confirming it resends everything with
                // forcebind set to "1".
                view.showForceBindDialog(params, serverException.message);
                return Observable.empty();
            }
        }
        return Observable.error(throwable);
    }

    @Override
    public void clearSubscriptions() {
        // clear() unsubscribes and removes everything but leaves the composite usable.
        // unsubscribe() would reject later additions.
        subscriptions.clear();
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
