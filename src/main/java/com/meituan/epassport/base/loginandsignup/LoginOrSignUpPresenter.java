/*
 * Drives a combined mobile login-or-sign-up screen: requesting an SMS or voice code also tells the
 * presenter whether the number already has an account, and that answer decides whether the later
 * submit logs in or signs up. The nextStep field carries this answer between calls, so a code must
 * be requested before a submit can do anything, and lastMobile resets it when the submitted number
 * changes. Every request runs on the io scheduler, delivers on the main thread and is tracked in
 * one CompositeSubscription that onDestroy clears. In third-party mode a successful login or
 * sign-up goes on to a WeChat bind before the view is told of success, and it is told whether or
 * not the bind works.
 */
package com.meituan.epassport.base.loginandsignup;

import android.text.TextUtils;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.base.network.ApiClient;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.thirdparty.ThirdPartyApiProvider;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginOrSignUpPresenter implements Presenter {

    /**
     * Receives every loading, result and error callback; its host activity is checked before each
     * public request starts.
     */
    private final LoginOrSignUpView view;

    /**
     * Holds each subscription started here, including those started again when the error handler
     * resends through mobileLogin, signUp or the code requests.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set only by the code responses and reset to 0 by submitMobileStep on a number change; a code
     * response without data leaves it as it was.
     */
    private int nextStep; // 0: wait for sending sms, 1: login now, 2: sign up now.

    /**
     * Set by each submit entry point and read by both success callbacks, so it reflects the latest
     * submit.
     */
    private boolean thirdPartyLogin;

    /**
     * Set only by loginWithMobileAndThirdParty; used for the bind request and passed to
     * onSwitchAccount.
     */
    private String thirdPartyCode;

    /**
     * Mobile of an earlier submit, used only to detect that the user changed the number.
     */
    private String lastMobile;

    public LoginOrSignUpPresenter(LoginOrSignUpView view) {
        // Fails fast with a NullPointerException rather than on the first callback.
        Objects.requireNonNull(view, "IEPassportLoginOrSignUpView is null");
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request so no callback reaches a destroyed view, and
        // leaves the composite usable for later adds.
        subscriptions.clear();
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {

    }

    /**
     * Nothing is sent while the host activity is invalid; the response decides nextStep.
     */
    public void sendSmsCode(int interCode, String mobile) {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        SmsInfo smsInfo = SmsInfo.createInfo(interCode, mobile);
        Map<String, String> map = smsInfo.createPostMap();
        // Marks the code request as part of the combined flow, sent as the string "true".
        map.put("isLoginAndSignUp", String.valueOf(true));
        requestSmsCode(map);
    }

    /**
     * Voice counterpart of sendSmsCode with the same flag and the same nextStep handling.
     */
    public void sendVoiceCode(int interCode, String mobile) {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        SmsInfo smsInfo = SmsInfo.createInfo(interCode, mobile);
        Map<String, String> map = smsInfo.createPostMap();
        map.put("isLoginAndSignUp", String.valueOf(true));
        requestVoiceCode(map);
    }

    public void loginWithMobile(int interCode, String mobile, String smsCode,
            String verifyType) {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        // Cleared so the success callbacks report directly instead of binding.
        thirdPartyLogin = false;
        submitMobileStep(interCode, mobile, smsCode, verifyType);
    }

    public void loginWithMobileAndThirdParty(int interCode, String mobile, String smsCode,
            String verifyType, String thirdPartyCode) {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        // Stored before submitting so the bind step and the account-switch callback can read it.
        this.thirdPartyCode = thirdPartyCode;
        thirdPartyLogin = true;
        submitMobileStep(interCode, mobile, smsCode, verifyType);
    }

    /**
     * Example: a code is requested for A, so nextStep is 1; the first submit with A only records
     * lastMobile and logs in; a later submit with B differs from A, so nextStep drops to 0 and a
     * toast asks for a new code. An empty mobile never resets the step.
     */
    private void submitMobileStep(int interCode, String mobile, String smsCode,
            String verifyType) {
        if (TextUtils.isEmpty(lastMobile)) {
            lastMobile = mobile;
        } else if (!TextUtils.isEmpty(mobile) && !lastMobile.equals(mobile)) {
            lastMobile = mobile;
            nextStep = 0;
        }

        // A value outside 0 to 2 matches no case, so the submit does nothing.
        switch (nextStep) {
            case 0:
                ToastUtils.showToast(view.getHostActivity(), "请获取手机号验证码");
                break;
            case 1:
                MobileInfoNew mobileInfo = new MobileInfoNew(interCode, mobile, smsCode,
                        verifyType, false);
                mobileLogin(mobileInfo.createPostMap());
                break;
            case 2:
                // Sign-up sends the raw fields under these four keys rather than through
                // MobileInfoNew.
                Map<String, String> map = new HashMap<>();
                map.put("interCode", String.valueOf(interCode));
                map.put("mobile", mobile);
                map.put("smsCode", smsCode);
                map.put("verifyType", verifyType);
                signUp(map);
                break;
        }
    }

    /**
     * Takes the post map so the error handler can resend it and onMobileLoginError can rebuild
     * MobileInfoNew from it.
     */
    private void mobileLogin(final Map<String, String> map) {
        view.showLoading();
        // On error, loading is hidden and the error handler may retry with the same map through
        // mobileLogin. A filter returning false drops the response, so onMobileLoginSuccess is
        // not called for it.
        Subscription subscription = ApiClient.getApi().mobileLogin(map).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()).map(ResponseMapper.mapFunction()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> recoverMobileLogin(map, throwable))
                .filter(this::isLoginResponseValid).filter(this::isTokenResponseValid)
                .subscribe(this::onMobileLoginSuccess, throwable -> onMobileLoginError(map, throwable));
        subscriptions.add(subscription);
    }

    /**
     * Whatever Observable the handler returns replaces the failed stream; an error from it reaches
     * onMobileLoginError.
     */
    private <T> Observable<T> recoverMobileLogin(Map map, Throwable throwable) {
        this.view.hideLoading();
        return EPassportErrorHandler.handleError(this.view.getHostActivity(), throwable, map, this::mobileLogin);
    }

    /**
     * Runs before isTokenResponseValid; both pass the view's onLoginSuccess to RxTransformer, and
     * either can drop the response.
     */
    private Boolean isLoginResponseValid(EPassportApiResponse<MobileSwitchResponse> response) {
        return RxTransformer.checkMobileSwitchResponse(this.view, response, this.view::onLoginSuccess);
    }

    private Boolean isTokenResponseValid(EPassportApiResponse<MobileSwitchResponse> response) {
        return RxTransformer.handleMobileSwitchResponse(this.view, response, this.view::onLoginSuccess);
    }

    /**
     * Plain login: saves the token model, hides loading and reports success. Third-party login
     * with a token: binding reports later. Third-party login without a token: only hides loading.
     */
    private void onMobileLoginSuccess(EPassportApiResponse<MobileSwitchResponse> response) {
        if (response.getData() == null || response.getData().getAccessToken() == null) {
            view.hideLoading();
        } else {
            String token = response.getData().getAccessToken().getAccessToken();
            if (thirdPartyLogin) {
                bindThirdPartyAccount(token, response.getData());
            }
        }

        // Happens before any success reaches the view, because the third-party callbacks arrive
        // later through the main-thread queue.
        AccountDataStore.saveTokenModel(response.getData());

        if (!thirdPartyLogin) {
            view.hideLoading();
            view.onLoginSuccess(response.getData());
        }
    }

    /**
     * Any error other than the 1046 case, including non-server errors, goes to onLoginError.
     */
    private void onMobileLoginError(Map map, Throwable throwable) {
        view.hideLoading();

        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            // Error 1046 carries a MobileSwitchResponse for choosing an account
            if (exception.code == 1046
                    && exception.getDataModel() instanceof MobileSwitchResponse) {
                // The switch view gets the original request fields and the third-party state, so
                // it can continue the same kind of login.
                view.onSwitchAccount(new MobileInfoNew(map),
                        (MobileSwitchResponse) exception.getDataModel(),
                        thirdPartyLogin, thirdPartyCode);
                return;
            }
        }
        view.onLoginError(throwable);
    }

    /**
     * Unlike mobileLogin there are no response filters and no switch-account case on error.
     */
    private void signUp(final Map<String, String> map) {
        view.showLoading();
        Subscription subscription = ApiClient.getApi().accountSignUp(map).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()).map(ResponseMapper.mapFunction()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> recoverSignUp(map, throwable))
                .subscribe(this::onSignUpSuccess, this::onSignUpError);
        subscriptions.add(subscription);
    }

    private <T> Observable<T> recoverSignUp(Map map, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, map, this::signUp);
    }

    /**
     * Same branching as onMobileLoginSuccess, for the TokenBaseModel that sign-up returns.
     */
    private void onSignUpSuccess(EPassportApiResponse<TokenBaseModel> response) {
        if (response.getData() == null || response.getData().getAccessToken() == null) {
            view.hideLoading();
        } else {
            String token = response.getData().getAccessToken().getAccessToken();
            if (thirdPartyLogin) {
                bindThirdPartyAccount(token, response.getData());
            }
        }

        AccountDataStore.saveTokenModel(response.getData());

        if (!thirdPartyLogin) {
            view.hideLoading();
            view.onLoginSuccess(response.getData());
        }
    }

    private void onSignUpError(Throwable throwable) {
        view.hideLoading();
        view.onLoginError(throwable);
    }

    /**
     * No ResponseMapper step here; the callback receives the EPassportApiResponse of
     * NormalResponse directly.
     */
    private void requestSmsCode(final Map<String, String> map) {
        view.showLoading();
        Subscription subscription = ApiClient.getApi().sendLoginSmsCode(map).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> recoverSmsCode(map, throwable))
                .subscribe(this::onSmsCodeResponse, this::onSmsCodeError);
        subscriptions.add(subscription);
    }

    private <T> Observable<T> recoverSmsCode(Map map, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, map, this::requestSmsCode);
    }

    /**
     * isExist true selects login (1), false selects sign-up (2); with null data nextStep is kept,
     * yet onSmsSent is still called.
     */
    private void onSmsCodeResponse(EPassportApiResponse<NormalResponse> response) {
        if (response != null && response.getData() != null) {
            if (response.getData().isExist()) {
                nextStep = 1;
            } else {
                nextStep = 2;
            }
        }
        view.hideLoading();
        view.onSmsSent();
    }

    /**
     * nextStep is left unchanged, so a failed request does not unlock a submit.
     */
    private void onSmsCodeError(Throwable throwable) {
        view.hideLoading();
        view.onSmsError(throwable);
    }

    private void requestVoiceCode(final Map<String, String> map) {
        view.showLoading();
        Subscription subscription = ApiClient.getApi().sendLoginVoiceCode(map).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> recoverVoiceCode(map, throwable))
                .subscribe(this::onVoiceCodeResponse, this::onVoiceCodeError);
        subscriptions.add(subscription);
    }

    private <T> Observable<T> recoverVoiceCode(Map map, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, map, this::requestVoiceCode);
    }

    /**
     * Same mapping as the SMS response; voice errors are also reported through onSmsError.
     */
    private void onVoiceCodeResponse(EPassportApiResponse<NormalResponse> response) {
        if (response != null && response.getData() != null) {
            if (response.getData().isExist()) {
                nextStep = 1;
            } else {
                nextStep = 2;
            }
        }
        view.hideLoading();
        view.onSmsSent();
    }

    private void onVoiceCodeError(Throwable throwable) {
        view.hideLoading();
        view.onSmsError(throwable);
    }

    /**
     * Returns without any request or callback when the host activity is invalid. When no
     * third-party code was given, login success is reported through the main-thread queue without
     * binding.
     */
    private void bindThirdPartyAccount(final String apiToken, final TokenBaseModel model) {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        // The success callback goes through the main-thread queue, so it runs after the caller has
        // saved the token model.
        if (TextUtils.isEmpty(thirdPartyCode)) {
            Subscription skipped = Observable.just(model).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        view.hideLoading();
                        view.onLoginSuccess(m);
                    });
            subscriptions.add(skipped);
            return;
        }
        // Uses the token from the login or sign-up response, the app id read for the host
        // activity, and a fixed category.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", apiToken);
        map.put("code", thirdPartyCode);
        map.put("appid", ThirdPartyConfig.getWxAppId(view.getHostActivity()));
        map.put("thirdCategory", "WECHAT_MOBILE_APP");
        // No onErrorResumeNext here, so a failed bind goes straight to onThirdPartyBindError
        // without the shared error handler.
        Subscription subscription = ThirdPartyApiProvider.getApi().bindWechat(map).compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onThirdPartyBindSuccess(model, response),
                        throwable -> onThirdPartyBindError(model, throwable));
        subscriptions.add(subscription);
    }

    /**
     * The bind response body is not read; success is reported first, then onDataEmpty.
     */
    private void onThirdPartyBindSuccess(TokenBaseModel model, EPassportApiResponse response) {
        view.hideLoading();
        view.onLoginSuccess(model);
        view.onDataEmpty();
    }

    /**
     * Login is still reported as successful, since the token was already saved, and the bind
     * failure follows through onTokenError.
     */
    private void onThirdPartyBindError(TokenBaseModel model, Throwable throwable) {
        view.hideLoading();
        view.onLoginSuccess(model);
        view.onTokenError(throwable);
    }

}
