/*
 * Builds request parameter maps from the fragment's inputs and runs them against AccountApi on the
 * io scheduler, with results delivered on the main thread. Loading is shown when a request is
 * subscribed and hidden on success or error. Each failure first passes through an
 * onErrorResumeNext handler. For send-code failures that handler is EPassportErrorHandler, which
 * gets a callback that reissues the request. For submit failures, code 1018 becomes a force-bind
 * prompt instead of an error.
 */
package com.meituan.epassport.manage.customerv2.bindphone;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Issues the send-code and submit requests and routes their results to the view. Every request is
 * added to one CompositeSubscription, which destroy unsubscribes.
 */
public class ChangePhonePresenter {
    /**
     * Held for the presenter's whole life; destroy does not clear it.
     */
    private ChangePhoneView view;
    /**
     * In RxJava 1, a CompositeSubscription that has been unsubscribed unsubscribes anything added
     * later at once, so the presenter cannot be reused after destroy.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ChangePhonePresenter(ChangePhoneView view) {
        this.view = view;
    }

    public void sendSmsCode(String accountId, String category, int interCode, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", category);
        // Sent as a string, e.g. 86 becomes "86".
        params.put("interCode", String.valueOf(interCode));
        params.put("loginPhone", phone);

        sendSmsCodeRequest(params);
    }

    private void sendSmsCodeRequest(Map<String, String> params) {
        subscriptions.add(AccountApi.getInstance().sendNewPhoneSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .onErrorResumeNext(t -> onSendSmsCodeError(params, t))
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                        handleResponse(normalResponse);
                    }

                    public void handleResponse(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        view.sendSmsCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSendSmsCodeError(e);
                    }
                })));
    }

    private Observable onSendSmsCodeError(Map<String, String> params, Throwable t) {
        view.hideLoading();
        // The callback lets the handler retry with the parameters it passes back, as a new
        // subscription added to the same composite.
        return EPassportErrorHandler.handleError(view.getHostActivity(), t, params, p -> sendSmsCodeRequest(p));
    }

    public void submitPhoneChange(String accountId, String category, int interCode, String phone,
                                  String smsCode, boolean resetPassword, int forceBind) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", category);
        params.put("interCode", String.valueOf(interCode));
        params.put("loginPhone", phone);
        params.put("smsCode", smsCode);
        // Stored as a Boolean while the other values are strings, which is why this map is typed
        // Map<String, Object>.
        params.put("resetPassword", resetPassword);
        // 0 becomes "0" here; the fragment's force-bind confirmation replaces it with "1".
        params.put("forceBind", String.valueOf(forceBind));

        submitPhoneRequest(params);
    }

    /**
     * Public so that showForceBindDialog can resubmit an edited map without rebuilding it.
     */
    public void submitPhoneRequest(Map<String, Object> params) {
        subscriptions.add(AccountApi.getInstance().submitNewPhone(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .onErrorResumeNext(t -> onSubmitPhoneError(params, t))
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                        handleResponse(normalResponse);
                    }

                    public void handleResponse(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        view.onSubmitPhoneSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSubmitPhoneError(e);
                    }
                })));
    }

    private Observable onSubmitPhoneError(Map<String, Object> params, Throwable t) {
        view.hideLoading();
        if (t instanceof ServerException) {
            ServerException exception = (ServerException) t;
            // 1018: ask the user to confirm a forced binding
            if (exception.code == 1018) {
                view.showForceBindDialog(params, exception.message);
                // An empty Observable completes without onNext or onError, so no error toast or
                // tracking happens; the dialog takes over instead.
                return Observable.empty();
            }
        }
        // Every other failure, and any non-ServerException, is re-emitted so the subscriber's
        // onError reports it.
        return Observable.error(t);
    }

    public void destroy() {
        // Pending requests stop delivering to the view; call this once, when the fragment is
        // destroyed.
        subscriptions.unsubscribe();
    }
}
