/*
 * Binds a WeChat account to an access token. If WeChat is installed, the constructor registers a
 * local receiver for "weixinlogin"; if not, it tells the view to hide. bindWx stores the token and
 * bgSource and sends an authorization request to WeChat. The code arrives through the receiver's
 * onCodeReceived, and onWxAuthorized sets a second flag. Whichever of the two arrives second
 * triggers the bind request, and resetState clears both flags for another attempt. detach cancels
 * requests and unregisters the receiver.
 */
package com.meituan.epassport.thirdparty.bindwx;

import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.utils.ActivityUtils;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BindWxPresenter implements ThirdBindWxContract {

    private ThirdBindWxView view;
    private CompositeSubscription subscriptions;

    private WXLoginReceiver wxLoginReceiver;

    private String accessToken;
    private IWXAPI wxApi;
    private String authCode;
    /**
     * -1 means no bgSource is sent.
     */
    private int bgSource = -1;
    /**
     * Set by onWxAuthorized; one of the two flags that requestBindWx requires.
     */
    private boolean authRequested = false;
    /**
     * Set when the receiver delivers a code.
     */
    private boolean wxCodeReceived = false;

    public BindWxPresenter(ThirdBindWxView view) {
        this.subscriptions = new CompositeSubscription();
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
        // The app id comes from ThirdPartyConfig, and the same id is sent as "appid" in the bind
        // request.
        wxApi = WXAPIFactory.createWXAPI(this.view.getHostActivity(), ThirdPartyConfig.getWxAppId(this.view.getHostActivity().getApplicationContext()), false);
        if (wxApi.isWXAppInstalled()) {
            registerWxReceiver();
        } else {
            this.view.onVisibilityChanged(false);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    private void registerWxReceiver() {
        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }

        // Keeps to one receiver registration per presenter.
        if (wxLoginReceiver == null && view != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("weixinlogin");
            this.wxLoginReceiver = new WXLoginReceiver();
            this.wxLoginReceiver.setReceiver(new WxLoginCallback() {
                @Override
                public void onCancelled() {
                    if (view != null) {
                        view.onWxCodeFailed();
                    }
                }

                @Override
                public void onCodeReceived(String code) {
                    // Stores the code and tries to bind; the bind goes ahead only if
                    // onWxAuthorized has already run.
                    wxCodeReceived = true;
                    authCode = code;
                    requestBindWx("WECHAT_MOBILE_APP", authCode);
                }
            });
            // If registration throws, the field is reset so unregisterWxReceiver skips it.
            try {
                LocalBroadcastManager.getInstance(this.view.getHostActivity()).registerReceiver(wxLoginReceiver, filter);
            } catch (Exception e) {
                wxLoginReceiver = null;
            }
        }
    }

    private void unregisterWxReceiver() {
        if (wxLoginReceiver != null && view != null && view.getHostActivity() != null) {
            LocalBroadcastManager.getInstance(view.getHostActivity()).unregisterReceiver(wxLoginReceiver);
        }
        // Cleared in every case so a later detach does not unregister twice.
        wxLoginReceiver = null;
    }

    @Override
    public void bindWx(String accessToken) {
        bindWx(accessToken, -1);
    }

    public void bindWx(String accessToken, int bgSource) {
        // Stored before any check so the later bind, started from the receiver or onWxAuthorized,
        // uses these values.
        this.accessToken = accessToken;
        this.bgSource = bgSource;

        if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
            return;
        }
        // The request goes to the WeChat app, and this class gets the code only through the
        // registered receiver's onCodeReceived.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "epassport";
            wxApi.sendReq(req);
        } else {
            if (view != null) {
                // Without WeChat installed, a toast is shown and no request is sent.
                ToastUtils.show(view.getHostActivity(), "请先安装微信");
            }
        }
    }

    @Override
    public  void onWxAuthorized(){
        // Passes the stored code, which is ignored unless wxCodeReceived is also set.
        authRequested = true;
        requestBindWx("WECHAT_MOBILE_APP", authCode);
    }

    private void requestBindWx(@NonNull String thirdCategory, @Nullable String code) {
        // Binds only once both the WeChat code and the authorization confirmation have arrived
        if (wxCodeReceived&&authRequested) {
            if (ActivityUtils.isActivityInvalid(view.getHostActivity())) {
                return;
            }

            // Example: token "t", code "c" and bgSource -1 give four entries: accessToken, code,
            // appid and thirdCategory.
            Map<String, String> params = new HashMap<>();
            params.put("accessToken", accessToken);
            params.put("code", code);
            params.put("appid", ThirdPartyConfig.getWxAppId(view.getHostActivity()));
            params.put("thirdCategory", thirdCategory);
            if (bgSource != -1) {
                params.put("bgSource", String.valueOf(bgSource));
            }

            // The flags stay set after sending; resetState clears them.
            view.showLoading();
            subscriptions.add(ThirdPartyApiProvider.getApi().bindWX(params)
                    .compose(RxTransformer.responseTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBindWxSuccess, this::onBindWxError));
        }
    }

    /**
     * Hides loading, then reports success; the response body is not used.
     */
    private void onBindWxSuccess(EPassportApiResponse response) {
        view.onHideLoading();
        view.onBindWxSuccess();
    }

    private void onBindWxError(Throwable e) {
        view.onHideLoading();
        view.onBindWxError(e);
    }

    /**
     * Only the two flags are cleared; accessToken, bgSource and authCode keep their values until
     * the next bindWx or code.
     */
    @Override
    public void resetState(){
        this.authRequested = false;
        this.wxCodeReceived = false;
    }

    @Override
    public void detach() {
        // Cancels any pending bind request, then removes the broadcast receiver.
        subscriptions.clear();
        unregisterWxReceiver();
    }

}
