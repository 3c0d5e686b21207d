/*
 * Runs the login screen's network calls: account and mobile logins, SMS and voice code requests,
 * and the third-party bindings that can follow a login. Each login or code-request entry point
 * first checks that the host activity is still valid. It then records which binding, if any,
 * should follow, builds a post map and starts an Rx chain that calls on an IO thread and reports
 * to the view on the main thread. Account and mobile logins share the doAccountLogin and
 * doMobileLogin pipelines, and their error handlers may re-enter the same pipeline with a retry
 * map. Every subscription is added to one CompositeSubscription, which unsubscribe() clears.
 */
package com.meituan.epassport.base.login;

import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.IEpassportBaseApi;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SubscriberWrapper;
import com.meituan.epassport.base.sso.SsoErrorHandler;
import com.meituan.epassport.base.thirdparty.ThirdPartyApi;
import com.meituan.epassport.base.thirdparty.ThirdPartyApiProvider;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.LoginLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Each entry call overwrites the third-party fields, and onNext reads them only when the response
 * arrives, so a newer call changes what an older in-flight login binds.
 */
public class LoginPresenter implements LoginContract {

    /**
     * Serves the login and code-request calls and is dereferenced without a null check.
     */
    private final IEpassportBaseApi api;

    /**
     * Null when ThirdPartyApiProvider is disabled in the convenience constructor; both binding
     * methods then return without a call.
     */
    private final ThirdPartyApi thirdPartyApi;

    private final LoginView view;

    /**
     * clear() unsubscribes everything added so far and still accepts later additions, so the
     * presenter can keep working after unsubscribe().
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set only by the WeChat entry points and kept afterwards; it is read only while
     * thirdPartyType selects WeChat.
     */
    private String wxCode;

    // decides which third-party binding follows a successful login
    private String thirdPartyType = "THIRDPARTY_DEFAULT";

    /**
     * Set only by the nation entry points and read, like wxCode, only while thirdPartyType selects
     * that binding.
     */
    private String nationTicket;

    /**
     * Only the view is checked for null; every method calls it without further checks.
     */
    public LoginPresenter(LoginView view, IEpassportBaseApi api, ThirdPartyApi thirdPartyApi) {
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
        this.api = api;
        this.thirdPartyApi = thirdPartyApi;
    }

    /**
     * Uses the shared base API and passes a third-party API only when the provider is enabled.
     */
    public LoginPresenter(LoginView view) {
        this(view, ApiFactory.getBaseApi(), ThirdPartyApiProvider.isEnabled() ? ThirdPartyApiProvider
                .getApi() : null);
    }

    @Override
    public void onStart() {

    }

    /**
     * The host pauses the presenter with its screen; calls in flight go on and report to the
     * view, and unsubscribe() cancels them.
     */
    public void pause() {

    }

    /**
     * Retries started from the error handlers add to the same composite, so this cancels them as
     * well.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    /**
     * captchaShow is passed into the AccountInfoNew, which builds the request body.
     */
    @Override
    public void loginByAccount(final String account, String password, boolean isRemember, int captchaShow) {
        accountLogin(new AccountInfoNew(account, password, isRemember, captchaShow));
    }

    /**
     * Resetting thirdPartyType here keeps a binding selected by an earlier WeChat or nation
     * attempt from running after this plain login.
     */
    private void accountLogin(final AccountInfoNew accountInfo) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        thirdPartyType = "THIRDPARTY_DEFAULT";
        if (accountInfo == null) {
            return;
        }
        doAccountLogin(accountInfo, accountInfo.createPostMap());
    }

    /**
     * The first onErrorResumeNext hands errors to EPassportErrorHandler, and any error from the
     * Observable it returns goes to SsoErrorHandler. Both filters must pass before onNext runs.
     * Each retry callback calls this method again with a new map and the same accountInfo, so it
     * starts a new subscription.
     */
    private void doAccountLogin(final AccountInfoNew accountInfo, final Map<String, String> postParams) {
        // Tag 1 pairs this start with logSuccess(1) and logFailure(1) below; mobile login uses tag
        // 2.
        LoginLogUtils.logStart(1);
        // The matching hideLoading runs in onNext, in onError and in each error handler.
        view.showLoading();
        subscriptions.add(api.accountLogin(postParams)
                .compose(RxTransformer.responseTransformer())
                // current thread RxIO
                .subscribeOn(Schedulers.io())
                .map(ResponseMapper.create())
                // current thread RxMainThread
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> handleAccountLoginError(postParams, accountInfo, e))
                .onErrorResumeNext(e -> handleAccountSsoError(postParams, accountInfo, e))
                .filter(e -> filterAccountResponse(e))
                .filter(e -> checkAccountResponse(e))
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<TokenBaseModel>>() {
                    @Override
                    public void onNext(EPassportApiResponse<TokenBaseModel> response) {
                        LoginLogUtils.logSuccess(1);
                        view.hideLoading();
                        // Binding and the bind-mobile prompt need an access token, while
                        // saveTokenModel and onLoginSuccess still run when the data or the token
                        // is missing.
                        if (response.getData() != null && response.getData().getAccessToken() != null) {
                            String accessToken = response.getData().getAccessToken().getAccessToken();
                            // Any other value, such as THIRDPARTY_DEFAULT, starts no binding.
                            if (thirdPartyType.equals("THIRDPARTY_WX")) {
                                thirdPartyWxLogin(accessToken);
                            } else if (thirdPartyType.equals("THIRDPARTY_NATION")) {
                                thirdPartyNationLogin(accessToken);
                            }
                            // The prompt does not replace success: onLoginSuccess is still called
                            // after it.
                            if (response.getData().getNeedChange() != null && response.getData().getNeedChange().isNeedBindMobile()) {
                                view.showBindMobile(accountInfo, accessToken);
                            }
                        }
                        AccountDataStore.saveTokenModel(response.getData());
                        // With remember on, both login and password go into the account history;
                        // otherwise only the login name is stored.
                        if (accountInfo.isRememberPassword()) {
                            AccountDataStore.saveHistoryAccount(accountInfo.getLogin(), accountInfo.getPassword());
                        } else {
                            AccountDataStore.setLogin(accountInfo.getLogin());
                        }
                        view.onLoginSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginLogUtils.logFailure(1, e);
                        view.hideLoading();
                        view.onLoginError(e);
                    }
                })));
    }

    /**
     * Hides loading before the handler runs so any UI it shows is not covered by the spinner.
     */
    private <T> Observable<T> handleAccountLoginError(Map postParams, final AccountInfoNew accountInfo, Throwable e) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, postParams, retryMap -> retryAccountLogin(accountInfo, retryMap));
    }


    /**
     * The unchecked cast assumes the handler returns the same String-to-String map it was given.
     */
    private void retryAccountLogin(AccountInfoNew accountInfo, Map retryMap) {
        doAccountLogin(accountInfo, (Map<String, String>) retryMap);
    }

    /**
     * Only sees errors that EPassportErrorHandler passed on or raised.
     */
    private <T> Observable<T> handleAccountSsoError(Map ssoMap,
                                             final AccountInfoNew accountInfo,
                                             Throwable e) {
        view.hideLoading();
        return SsoErrorHandler
                .handleError(view.getHostActivity(), e, (Map<String, String>) ssoMap, retryMap -> retrySsoLogin(accountInfo, (Map<String, String>) retryMap));
    }

    private void retrySsoLogin(AccountInfoNew accountInfo, Map<String, String> retryMap) {
        doAccountLogin(accountInfo, retryMap);
    }

    /**
     * The RxTransformer helper gets view::onLoginSuccess, so it can finish the login itself for a
     * response it filters out.
     */
    private Boolean filterAccountResponse(EPassportApiResponse response) {
        return RxTransformer.handleTokenResponse(view, response, view::onLoginSuccess);
    }

    /**
     * Second filter, applied only to responses that filterAccountResponse kept.
     */
    private Boolean checkAccountResponse(EPassportApiResponse response) {
        return RxTransformer.checkTokenResponse(view, response, view::onLoginSuccess);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    /**
     * Login by SMS code alone; no password goes into MobileInfoNew.
     */
    public void loginByMobile(int countryCode, String mobile, String smsCode) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        thirdPartyType = "THIRDPARTY_DEFAULT";
        doMobileLogin(new MobileInfoNew(countryCode, mobile, smsCode).createPostMap());
    }

    /**
     * The trailing false is passed to MobileInfoNew unchanged.
     */
    @Override
    public void loginByMobileAndPassword(int countryCode, String mobile, String smsCode, String password) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        thirdPartyType = "THIRDPARTY_DEFAULT";
        doMobileLogin(new MobileInfoNew(countryCode, mobile, smsCode, password, false).createPostMap());
    }

    /**
     * Same pipeline shape as doAccountLogin. Retries call this method again directly, and the
     * retry map becomes that call's postParams.
     */
    private void doMobileLogin(final Map<String, String> postParams) {
        LoginLogUtils.logStart(2);
        view.showLoading();
        subscriptions.add(api.mobileLogin(postParams)
                .compose(RxTransformer.responseTransformer())
                // current thread RxIO
                .subscribeOn(Schedulers.io())
                .map(ResponseMapper.create())
                // current thread RxMainThread
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> handleMobileLoginError(postParams, e))
                .onErrorResumeNext(e -> handleMobileSsoError(postParams, e))
                .filter(e -> filterMobileResponse(e))
                .filter(e -> checkMobileResponse(e))
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<MobileSwitchResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<MobileSwitchResponse> response) {
                        // Unlike account login, there is no bind-mobile prompt or history saving
                        // on this path.
                        LoginLogUtils.logSuccess(2);
                        view.hideLoading();
                        if (response.getData() != null && response.getData().getAccessToken() != null) {

                            String accessToken = response.getData().getAccessToken().getAccessToken();
                            if (thirdPartyType.equals("THIRDPARTY_WX")) {
                                thirdPartyWxLogin(accessToken);
                            } else if (thirdPartyType.equals("THIRDPARTY_NATION")) {
                                thirdPartyNationLogin(accessToken);
                            }
                        }

                        AccountDataStore.saveTokenModel(response.getData());
                        view.onLoginSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure still reaches onLoginError at the end. The code checks
                        // only apply extra view actions before that call.
                        LoginLogUtils.logFailure(2, e);
                        view.hideLoading();
                        if (e instanceof ServerException) {
                            ServerException error = (ServerException) e;
                            // Code 1046 with a MobileSwitchResponse payload opens the mobile
                            // switch. For example, after loginByWxMobile with code "abc",
                            // thirdPartyCode is "abc". After a default login it stays "".
                            if (error.code == 1046 && error.getDataModel() instanceof MobileSwitchResponse) {
                                String thirdPartyCode = "";
                                if (thirdPartyType.equals("THIRDPARTY_WX")) {
                                    thirdPartyCode = wxCode;
                                } else if (thirdPartyType.equals("THIRDPARTY_NATION")) {
                                    thirdPartyCode = nationTicket;
                                }
                                // MobileInfoNew is rebuilt from the post map that was actually
                                // sent, which may be a retry map.
                                view.showMobileSwitch(new MobileInfoNew(postParams),
                                        (MobileSwitchResponse) error.getDataModel(), thirdPartyType, thirdPartyCode);
                            } else if (error.code == 1004) {
                                view.showToast2(error.getMessage());
                            }
                        }
                        view.onLoginError(e);
                    }
                })));
    }

    /**
     * The retry calls doMobileLogin again with the map that the handler supplies.
     */
    private <T> Observable<T> handleMobileLoginError(Map postParams, Throwable e) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, postParams, retryMap -> doMobileLogin((Map<String, String>) retryMap));
    }

    private <T> Observable<T> handleMobileSsoError(Map ssoMap, Throwable e) {
        view.hideLoading();
        return SsoErrorHandler
                .handleError(view.getHostActivity(), e, (Map<String, String>) ssoMap, retryMap -> doMobileLogin((Map<String, String>) retryMap));
    }

    /**
     * Reports through view::onLoginSuccess, as the account-login filters do.
     */
    private Boolean filterMobileResponse(EPassportApiResponse response) {
        return RxTransformer.handleMobileSwitchResponse(view, response, view::onLoginSuccess);
    }

    private Boolean checkMobileResponse(EPassportApiResponse response) {
        return RxTransformer.checkMobileSwitchResponse(view, response, view::onLoginSuccess);
    }

    /**
     * This variant builds AccountInfoNew without a captchaShow value.
     */
    public void loginByWxAccount(final String account,
                                 String password,
                                 boolean isRemember,
                                 String wxCode) {
        doWxAccountLogin(new AccountInfoNew(account, password, isRemember), wxCode);
    }

    @Override
    public void loginByWxAccountWithCode(String account, String password, boolean isRemember, int captchaShow, String wxCode) {
        doWxAccountLogin(new AccountInfoNew(account, password, isRemember, captchaShow), wxCode);
    }

    /**
     * The code and type are stored before the null check, so they stay set even when accountInfo
     * is null.
     */
    private void doWxAccountLogin(final AccountInfoNew accountInfo, String code) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        wxCode = code;
        thirdPartyType = "THIRDPARTY_WX";
        if (accountInfo == null) {
            return;
        }
        doAccountLogin(accountInfo, accountInfo.createPostMap());
    }

    @Override
    public void loginByNationAccount(final String account,
                                     String password,
                                     boolean isRemember,
                                     int captchaShow,
                                     String ticket) {
        // The ticket is kept in nationTicket for the binding that runs after a successful login.
        doNationAccountLogin(new AccountInfoNew(account, password, isRemember, captchaShow), ticket);
    }

    /**
     * Same order as doWxAccountLogin, but it records nationTicket and the nation type.
     */
    private void doNationAccountLogin(final AccountInfoNew accountInfo, String ticket) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        nationTicket = ticket;
        thirdPartyType = "THIRDPARTY_NATION";
        if (accountInfo == null) {
            return;
        }
        doAccountLogin(accountInfo, accountInfo.createPostMap());
    }

    /**
     * Stores the code before the login starts, so onNext can bind WeChat once the token arrives.
     */
    public void loginByWxMobile(int countryCode, String mobile, String smsCode, String wxCode) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        this.wxCode = wxCode;
        thirdPartyType = "THIRDPARTY_WX";
        doMobileLogin(new MobileInfoNew(countryCode, mobile, smsCode).createPostMap());
    }

    @Override
    public void loginByWxMobileAndPassword(int countryCode, String mobile, String smsCode, String password, String wxCode) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        this.wxCode = wxCode;
        thirdPartyType = "THIRDPARTY_WX";
        doMobileLogin(new MobileInfoNew(countryCode, mobile, smsCode, password, false).createPostMap());
    }

    /**
     * This is the only nation mobile entry point, and it always sends a password.
     */
    @Override
    public void loginByNationMobile(int countryCode, String mobile, String smsCode, String password, String ticket) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        nationTicket = ticket;
        thirdPartyType = "THIRDPARTY_NATION";
        doMobileLogin(new MobileInfoNew(countryCode, mobile, smsCode, password, false).createPostMap());
    }

    /**
     * Runs from onNext before the view learns of the login, but its result arrives later and goes
     * to separate callbacks. A null or empty wxCode skips the call.
     */
    private void thirdPartyWxLogin(String accessToken) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        if (TextUtils.isEmpty(wxCode)) {
            return;
        }
        if (thirdPartyApi == null) {
            return;
        }
        // The login's access token, the stored code, the app id from ThirdPartyConfig and the
        // fixed category make up the request body.
        Map<String, String> args = new HashMap<>();
        args.put("accessToken", accessToken);
        args.put("code", wxCode);
        args.put("appid", ThirdPartyConfig.getWxAppId(view.getHostActivity()));
        args.put("thirdCategory", "WECHAT_MOBILE_APP");
        subscriptions.add(thirdPartyApi.bindWechat(args)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        view.onWxBindSuccess();
                    }

                    // A binding failure does not undo the login, which has already been reported
                    // or is about to be.
                    @Override
                    public void onError(Throwable e) {
                        view.onThirdPartyError(e);
                    }
                })));
    }

    /**
     * Unlike the WeChat binding, this method does not check nationTicket for emptiness before
     * sending it.
     */
    private void thirdPartyNationLogin(String accessToken) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        if (thirdPartyApi == null) {
            return;
        }
        Map<String, String> args = new HashMap<>();
        args.put("accessToken", accessToken);
        args.put("ticket", nationTicket);
        // App id and org id come from the global config. The WeChat binding gets its app id from
        // ThirdPartyConfig instead.
        args.put("appid", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getAppId()));
        args.put("orgId", EPassportSdkManager.INSTANCE.getConfig().getOrgId());
        args.put("thirdCategory", "CT_DID_APP");

        // Results go to onNationBindSuccess and onNationBindError, not to onThirdPartyError.
        subscriptions.add(thirdPartyApi.bindNation(args)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        view.onNationBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNationBindError(e);
                    }
                })));
    }

    /**
     * The mobile and country code go through SmsInfo to build the request body.
     */
    @Override
    public void requestSmsCode(int countryCode, String mobile) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        doSendSmsCode(SmsInfo.createInfo(countryCode, mobile).createPostMap());
    }

    @Override
    public void requestVoiceCode(int countryCode, String mobile) {
        if (ActivityUtils.isInvalid(view.getHostActivity())) {
            return;
        }
        doSendVoiceCode(SmsInfo.createInfo(countryCode, mobile).createPostMap());
    }

    /**
     * Has one error handler and no filters; on success the view only learns that a code was sent.
     */
    private void doSendSmsCode(final Map<String, String> postParams) {
        view.showLoading();
        subscriptions.add(api.sendLoginSmsCode(postParams)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> handleSmsError(postParams, e))
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        LoginLogUtils.logSmsSuccess();
                        view.hideLoading();
                        view.onSmsCodeSent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginLogUtils.logSmsFailure(e);
                        view.hideLoading();
                        view.onSmsError(e);
                    }
                })));
    }

    /**
     * A retry resends with the map that the handler supplies.
     */
    private Observable handleSmsError(Map postParams, Throwable e) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, postParams, retryMap ->
                doSendSmsCode((Map<String, String>) retryMap)
        );
    }

    /**
     * Mirrors doSendSmsCode without logging, and reports through the same onSmsCodeSent and
     * onSmsError callbacks, so the view cannot tell voice from SMS.
     */
    private void doSendVoiceCode(final Map<String, String> postParams) {
        view.showLoading();
        subscriptions.add(api.sendLoginVoiceCode(postParams)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> handleVoiceError(postParams, e))
                .subscribe(new SubscriberWrapper<>(new ApiSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        view.onSmsCodeSent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSmsError(e);
                    }
                })));
    }

    /**
     * Retries go back through doSendVoiceCode, so they also use the voice endpoint.
     */
    private Observable handleVoiceError(Map postParams, Throwable e) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, postParams, retryMap ->
                doSendVoiceCode((Map<String, String>) retryMap)
        );
    }
}
