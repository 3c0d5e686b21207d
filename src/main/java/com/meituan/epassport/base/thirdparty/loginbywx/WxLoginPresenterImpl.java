package com.meituan.epassport.base.thirdparty.loginbywx;

import android.content.Intent;
import android.net.Uri;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.thirdparty.ThirdPartyApiProvider;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * WeChat sign-in for the app's login screens. The code comes back from WeChat through
 * WXEntryActivity and the screen's receiver; this trades it for the account's tokens, and a code
 * whose WeChat identity has no account (1201) asks the user to bind one.
 */
public class WxLoginPresenterImpl implements WechatLoginHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final WechatLoginCallback callback;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WxLoginPresenterImpl(WechatLoginCallback callback, int thirdBindType, Uri scanUri) {
        this.callback = callback;
    }

    @Override
    public void requestAuth() {
        // WeChat hands out codes only through its own app.
        if (EPassportSdkManager.getContext().getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) == null) {
            callback.onWxLoginError(new IllegalStateException("请先安装微信"));
            return;
        }
        Intent intent = EPassportSdkManager.getContext().getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EPassportSdkManager.getContext().startActivity(intent);
    }

    @Override
    public String getAppId() {
        return ThirdPartyConfig.getAppId(EPassportSdkManager.getContext());
    }

    @Override
    public void loginWithCode(String thirdCategory, String code) {
        Map<String, String> form = new HashMap<>();
        form.put("code", code);
        form.put("appid", getAppId());
        form.put("thirdCategory", thirdCategory);
        subscriptions.add(ThirdPartyApiProvider.getApi().loginByWX(form)
                .compose(RxTransformer.<TokenBaseModel>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLogin(response), e -> onLoginFailure(code, e)));
    }

    private void onLogin(EPassportApiResponse<TokenBaseModel> response) {
        AccountDataStore.saveTokenModel(response.getData());
        callback.onTokenReceived(response.getData());
    }

    private void onLoginFailure(String code, Throwable e) {
        if (e instanceof ServerException && ((ServerException) e).code == 1201) {
            callback.onBindRequired(code, true);
        } else {
            callback.onWxLoginError(e);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        subscriptions.clear();
    }
}
