/*
 * Drives WeChat login for a view. login() either asks the installed WeChat app for an auth code or
 * opens a scan page, depending on loginType and on whether WeChat is installed. The code comes
 * back as a local broadcast with action "weixinlogin". The receiver registered in the constructor
 * turns that broadcast into a stored code and a view.onLoginResult(code) call. loginWithCode sends
 * a code to the server: success stores the token and reports it, and failures pass through two
 * error handlers before onLoginFailure. onDestroy cancels pending requests and unregisters the
 * receiver.
 */
package com.meituan.epassport.thirdparty.loginbywx;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.sso.SsoErrorHandler;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.LogUtils3;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiProvider;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.meituan.epassport.thirdparty.wxapi.WxLoginCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeChatLoginPresenter implements WechatLoginHelper {
    private final WechatLoginCallback view;
    private final IWXAPI wxApi;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private WXLoginReceiver loginReceiver;
    /**
     * Set only by the broadcast callback, so it holds the last code WeChat delivered, and it is
     * null until one arrives.
     */
    private String code;
    private int loginType;
    /**
     * Stays null when the constructor gets null; launchScanOrPrompt then builds a default URI on
     * first use.
     */
    private Uri scanUri;

    public WeChatLoginPresenter(WechatLoginCallback view, int
            loginType, Uri scanUri) {
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
        wxApi = WXAPIFactory.createWXAPI(view.getContext(), ThirdPartyConfig.getAppId(view.getContext().getApplicationContext()), false);
        // Runs before loginType and scanUri are assigned; registerReceiver reads neither of them.
        registerReceiver();
        this.loginType = loginType;
        if (scanUri != null) {
            this.scanUri = scanUri;
        }

    }


    @Override
    public String getCode() {
        return code;
    }

    /**
     * Registers at most once per presenter, because the null check on loginReceiver skips any
     * later call. Nothing is registered when the activity is already invalid.
     */
    private void registerReceiver() {
        if (ActivityUtils.isActivityInvalid(view.getContext())) {
            return;
        }

        if (loginReceiver == null && view != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("weixinlogin");
            loginReceiver = new WXLoginReceiver();
            WxLoginCallback wxLoginCallback = new WxLoginCallback() {
                @Override
                public void onCodeReceived(String c) {
                    // Keeps the code for getCode and for the bind dialog in onLoginFailure, then
                    // hands it to the view.
                    WeChatLoginPresenter.this.code = c;
                    if (view != null) {
                        view.onLoginResult(code);
                    }
                }

                @Override
                public void onCancelled() {
                    if (view != null) {
                        view.onWxAuthCancelled();
                    }
                }
            };
            loginReceiver.setReceiver(wxLoginCallback);
            try {
                LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(loginReceiver, filter);
            } catch (Exception e) {
                // A failed registration leaves the field null, so unregisterReceiver skips
                // removing a receiver that was never added.
                loginReceiver = null;
            }
        }
    }

    private void unregisterReceiver() {
        if (loginReceiver != null && view != null && view.getContext() != null) {
            LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(loginReceiver);
            LogUtils3.log("EPassportWXLoginPresenter", "unregister receiver!");
        }
        loginReceiver = null;
    }

    @Override
    public void login() {
        if (ActivityUtils.isActivityInvalid(view.getContext())) {
            return;
        }

        // With WeChat present, dispatchLogin chooses by loginType; without it, launchScanOrPrompt
        // chooses between the scan page and a toast. For example, loginType 3 without WeChat opens
        // the scan URI, while loginType 1 without WeChat only shows a toast.
        if (wxApi.isWXAppInstalled()) {
            dispatchLogin();
        } else if (view != null) {
            launchScanOrPrompt();
        }
    }

    // loginType 2 opens the scan page; every other type requests an auth code from WeChat
    private void dispatchLogin() {
        switch (loginType) {
            case 1:
            case 3:
                sendAuthRequest();
                break;
            case 2:
                launchScanOrPrompt();
                break;
            default:
                sendAuthRequest();
                break;
        }
    }

    private void sendAuthRequest() {
        LogUtils3.log("EPassportWXLoginPresenter", "request wx code");
        SendAuth.Req req = new SendAuth.Req();
        //利用SendAuth发送授权请求
        req.scope = "snsapi_userinfo";
        req.state = "epassport";
        wxApi.sendReq(req);
    }

    /**
     * Types 2 and 3 open scanUri with an ACTION_VIEW intent, while type 1 and any unlisted type
     * only show a toast. Reached when WeChat is missing, and also for type 2 when WeChat is
     * present.
     */
    private void launchScanOrPrompt() {
        switch (loginType) {
            case 1:
                ToastUtils.show(view.getContext(), "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                break;
            case 2:
            case 3:
                if (scanUri == null) {
                    // Built once and kept in the field, so later calls reuse the same URI.
                    scanUri = new Uri.Builder().scheme("epassport").authority("e.meituan.com").path("/wx_scan").build();
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(scanUri);
                view.getContext().startActivity(intent);
                break;
            default:
                ToastUtils.show(view.getContext(), "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                break;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // Clearing unsubscribes any in-flight login request so its callbacks no longer reach the
        // view; the composite still accepts new subscriptions afterwards.
        subscriptions.clear();
        unregisterReceiver();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void loginWithCode(String thirdCategory, String authorizeCode) {
        // A null or empty code returns without showing loading or calling the view.
        if (TextUtils.isEmpty(authorizeCode)) {
            return;
        }
        if (ActivityUtils.isActivityInvalid(view.getContext())) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("code", authorizeCode);
        params.put("appid", ThirdPartyConfig.getAppId(view.getContext()));
        params.put("thirdCategory", thirdCategory);
        requestWxLogin(params);
    }

    /**
     * Also passed as a retry callback to both error handlers, which receive the same params map.
     */
    private void requestWxLogin(final Map<String, String> params) {
        LogUtils3.log("EPassportWXLoginPresenter", "wxLogin");
        view.showLoading();
        // The request and ResponseMapper run on the io scheduler; after observeOn, the error
        // handlers and both subscriber methods run on the main thread. An error goes first to
        // handleLoginError. If the Observable it returns also fails, that error goes to
        // handleSsoError, and only a failure from that Observable reaches onLoginFailure.
        subscriptions.add(ThirdPartyApiProvider.getApi()
                .loginByWX(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .map(ResponseMapper.mapper())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> handleLoginError(params, e))
                .onErrorResumeNext(e -> handleSsoError(params, e))
                .subscribe(this::onLoginSuccess, this::onLoginFailure));
    }

    private Observable handleLoginError(Map params, Throwable e) {
        // Hides loading because the returned Observable replaces the failed request. The handler
        // is given requestWxLogin, which shows loading again if the same params are resent.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getContext(), e, params, this::requestWxLogin);
    }

    private Observable handleSsoError(Map params, Throwable e) {
        view.hideLoading();
        return SsoErrorHandler.handle(view.getContext(), e, params, this::requestWxLogin);
    }

    private void onLoginSuccess(EPassportApiResponse<TokenBaseModel> response) {
        LogUtils3.log("EPassportWXLoginPresenter", "wxLogin success");
        view.hideLoading();
        // The token is saved first and then read back, so the view gets what
        // AccountDataStore.getTokenModel returns.
        AccountDataStore.saveTokenModel(response.getData());
        view.onLoginResult(AccountDataStore.getTokenModel());
    }

    private void onLoginFailure(Throwable e) {
        view.hideLoading();
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            // Server code 1201 opens the bind dialog with the code from the last broadcast, not
            // the authorizeCode passed to loginWithCode; onError below still runs in this case.
            if (se.code == 1201) {
                view.showBindDialog(code,true);
            }
        }
        if (view != null) {
            view.onError(e);
        }
    }

}
