package com.meituan.epassport.base.thirdparty.loginbywx;

import android.content.Context;

import com.meituan.epassport.base.network.model.TokenBaseModel;

/**
 * The login screen as WeChat login reports to it.
 */
public interface WechatLoginCallback {

    Context getContext();

    void showLoading();

    void hideLoading();

    /**
     * WeChat authorised the user and handed over this code.
     */
    void onWxCodeReceived(String code);

    /**
     * The code logged the user in.
     */
    void onTokenReceived(TokenBaseModel token);

    void onWxLoginError(Throwable throwable);

    void onMessage(String message);

    void onLoginResult(String errorMessage, boolean shouldClear);

    void onBindComplete();

    /**
     * The WeChat identity has no account yet (code 1201); a screen that offers binding opens it
     * with the code.
     */
    default void onBindRequired(String code, boolean isIncompleteMember) {
    }

    /**
     * WeChat came back without a code (the user cancelled).
     */
    default void onWeChatAuthFailed() {
    }
}
