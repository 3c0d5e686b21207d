package com.meituan.epassport.base.thirdparty.loginbywx;

/**
 * Runs a WeChat sign-in for a screen.
 */
public interface WechatLoginHelper {

    /**
     * Asks WeChat for an authorization code.
     */
    void requestAuth();

    String getAppId();

    /**
     * Trades an authorization code for the account's tokens.
     */
    void loginWithCode(String thirdCategory, String code);

    void pause();

    void release();
}
