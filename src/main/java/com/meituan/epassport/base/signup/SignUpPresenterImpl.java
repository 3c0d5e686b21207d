/*
 * Sends the sign-up SMS request and the sign-up request for a SignUpView, showing loading around
 * each call and reporting the result to the view on the main thread. Each request builds a string
 * map and runs through RxTransformer.responseTransformer, so server failures arrive as
 * ServerException. On error, the map and a resend method are first handed to
 * EPassportErrorHandler, whose returned Observable replaces the failed stream and may replay the
 * same request. Every subscription goes into one CompositeSubscription, which unsubscribe()
 * clears.
 */
package com.meituan.epassport.base.signup;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.ApiClient;
import com.meituan.epassport.base.network.IEpassportBaseApi;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SignUpPresenterImpl implements SignUpPresenter {
    private final SignUpView view;
    private final IEpassportBaseApi api;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Takes the api explicitly; the one-argument constructor uses ApiClient.getApi().
     */
    public SignUpPresenterImpl(SignUpView view, IEpassportBaseApi api) {
        this.view = view;
        this.api = api;
    }

    public SignUpPresenterImpl(SignUpView view) {
        this(view, ApiClient.getApi());
    }

    public void requestSmsCode(int interCode, String mobile) {
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // interCode is sent as text, so 86 becomes "86".
        params.put("interCode", String.valueOf(interCode));
        sendSmsRequest(params);
    }

    private void sendSmsRequest(Map<String, String> params) {
        view.showLoading();
        // subscribeOn moves the call to the io scheduler, and observeOn delivers results to the
        // main thread, where the view callbacks run.
        Subscription subscription = api.sendSignUpSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> retrySmsCodeOnError(params, throwable))
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                        handleSmsResponse(normalResponse);
                    }

                    public void handleSmsResponse(EPassportApiResponse<NormalResponse> val) {
                        view.hideLoading();
                        view.onCodeSent();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.onError(throwable);
                    }
                }));
        subscriptions.add(subscription);
    }

    /**
     * Loading is hidden before the handler runs, because a replay through sendSmsRequest shows it
     * again.
     */
    private Observable<EPassportApiResponse<NormalResponse>> retrySmsCodeOnError(
            final Map<String, String> params, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable,
                params, this::sendSmsRequest);
    }

    /**
     * SMS sign-up is the "SMS" verify type with an empty channel.
     */
    public void signUpWithSmsCode(int interCode, String mobile, String smsCode) {
        signUpWithVerifyType(interCode, mobile, smsCode, "SMS");
    }

    public void signUpWithVerifyType(int interCode, String mobile, String token, String verifyType) {
        signUpWithExtChannel(interCode, mobile, token, verifyType, "");
    }

    /**
     * 注册接口
     *
     * @param interCode   国际码
     * @param mobile      手机号
     * @param token       验证码token
     * @param verifyType  验证方式
     * @param extChannel  渠道号
     */
    public void signUpWithExtChannel(int interCode, String mobile, String token, String verifyType, String extChannel) {
        final Map<String, String> query = new HashMap<>();
        query.put("interCode", String.valueOf(interCode));
        query.put("mobile", mobile);
        // The token goes under the key smsCode whatever the verifyType is.
        query.put("smsCode", token);
        query.put("verifyType", verifyType);
        query.put("extChannel", extChannel);
        sendSignUpRequest(query);
    }

    private void sendSignUpRequest(Map<String, String> query) {
        view.showLoading();
        // ResponseMapper runs after responseTransformer, so it only sees successful responses.
        Subscription subscription = api.accountSignUp(query)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .map(ResponseMapper.create())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> retrySignUpOnError(query, throwable))
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<TokenBaseModel>>() {
                    @Override
                    public void onNext(EPassportApiResponse<TokenBaseModel> normalResponse) {
                        handleSignUpResponse(normalResponse);
                    }

                    public void handleSignUpResponse(EPassportApiResponse<TokenBaseModel> ePassportApiResponse) {
                        view.hideLoading();
                        // The token is saved before onRegisterSuccess, so the view and plugins can
                        // read it from AccountDataStore.
                        AccountDataStore.saveTokenModel(ePassportApiResponse.getData());
                        view.onRegisterSuccess(ePassportApiResponse.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.onRegisterError(throwable);
                    }
                }));
        subscriptions.add(subscription);
    }

    private Observable<EPassportApiResponse<TokenBaseModel>> retrySignUpOnError(
            final Map<String, String> query, Throwable throwable) {
        // Same reset-then-delegate as retrySmsCodeOnError, replaying through sendSignUpRequest.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, query,
                this::sendSignUpRequest);
    }

    /**
     * Empty, like pause().
     */
    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void pause() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held request but leaves the composite usable, so later
        // requests can still be added.
        subscriptions.clear();
    }
}
