package com.meituan.epassport.base.thirdparty.loginbywx;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.thirdparty.ThirdPartyApiProvider;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.meituan.epassport.thirdparty.wxapi.WxLoginCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * WeChat login for the host's login screens. The code that WeChat returns arrives as the local
 * broadcast "weixinlogin" (sent by WxLoginResultSender) and goes to the screen, which trades it
 * for a token through loginWithCode.
 */
public class WxLoginPresenterImpl implements WechatLoginHelper {

    private final WechatLoginCallback view;

    private final IWXAPI wxApi;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private WXLoginReceiver loginReceiver;

    /**
     * Login is always by WeChat's own authorisation here (the type that EPassportSdkManager
     * gives); the scan page is not used.
     */
    public WxLoginPresenterImpl(WechatLoginCallback view, int loginType, Uri scanUri) {
        this.view = view;
        Context context = view.getContext();
        wxApi = WXAPIFactory.createWXAPI(context, context == null ? "" : ThirdPartyConfig.getWxAppId(context), false);
        registerReceiver(context);
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        loginReceiver = new WXLoginReceiver();
        loginReceiver.setReceiver(new WxLoginCallback() {
            @Override
            public void onCodeReceived(String code) {
                view.onWxCodeReceived(code);
            }

            @Override
            public void onCancelled() {
                view.onWeChatAuthFailed();
            }
        });
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, new IntentFilter("weixinlogin"));
    }

    /**
     * Asks the WeChat app for a code; without WeChat on the device the screen is told so.
     */
    @Override
    public void requestAuth() {
        if (ActivityUtils.isActivityInvalid(view.getContext())) {
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            view.onMessage("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "epassport";
        wxApi.sendReq(req);
    }

    /**
     * Trades the code for a token, which is kept as the current account's. A WeChat identity
     * without an account (1201) asks the screen to bind one.
     */
    @Override
    public void loginWithCode(String thirdCategory, String code) {
        if (TextUtils.isEmpty(code) || ActivityUtils.isActivityInvalid(view.getContext())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("appid", getAppId());
        params.put("thirdCategory", thirdCategory);
        view.showLoading();
        subscriptions.add(ThirdPartyApiProvider.getApi().loginByWX(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((EPassportApiResponse<TokenBaseModel> response) -> {
                    view.hideLoading();
                    AccountDataStore.saveTokenModel(response.getData());
                    view.onTokenReceived(response.getData());
                }, e -> {
                    view.hideLoading();
                    if (e instanceof ServerException && ((ServerException) e).code == 1201) {
                        view.onBindRequired(code, false);
                    } else {
                        view.onWxLoginError(e);
                    }
                }));
    }

    @Override
    public String getAppId() {
        Context context = view.getContext();
        return context == null ? "" : ThirdPartyConfig.getWxAppId(context);
    }

    /**
     * Calls in flight go on while the screen is paused; release() ends them.
     */
    @Override
    public void pause() {
    }

    @Override
    public void release() {
        subscriptions.clear();
        Context context = view.getContext();
        if (loginReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
        }
        loginReceiver = null;
    }
}
