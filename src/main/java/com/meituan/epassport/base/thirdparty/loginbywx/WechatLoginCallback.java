package com.meituan.epassport.base.thirdparty.loginbywx;

import com.meituan.epassport.base.network.model.TokenBaseModel;

/**
 * What a WeChat sign-in tells its screen.
 */
public interface WechatLoginCallback {

    void onWxCodeReceived(String code);

    void onTokenReceived(TokenBaseModel token);

    /**
     * The WeChat identity has no account yet; the user binds one with this code.
     */
    void onBindRequired(String code, boolean isIncompleteMember);

    void onBindComplete();

    void onLoginResult(String errorMessage, boolean shouldClear);

    void onWxLoginError(Throwable t);

    void onMessage(String message);
}
