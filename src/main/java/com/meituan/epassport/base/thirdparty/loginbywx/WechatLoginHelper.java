package com.meituan.epassport.base.thirdparty.loginbywx;

/**
 * WeChat login as a login screen drives it: ask WeChat for an authorisation code, then trade the
 * code for a token.
 */
public interface WechatLoginHelper {

    void requestAuth();

    void loginWithCode(String thirdCategory, String code);

    String getAppId();

    void pause();

    void release();
}
