/*
 * Declares the login presenter's lifecycle hooks, its login actions and its code requests. Account
 * logins carry a remember-password flag and captchaShow. Mobile logins carry a country code, SMS
 * code and password. The Wx variants add a WeChat code and the Nation variants add a ticket.
 */
package com.meituan.epassport.base.login;

/**
 * The login presenter as the SDK's login screens drive it.
 */
public interface LoginContract {

    void onStart();

    void pause();

    void unsubscribe();

    void onHiddenChanged(boolean hidden);

    void loginByAccount(String account, String password, boolean isRemember, int captchaShow);

    void loginByMobileAndPassword(int countryCode, String mobile, String smsCode, String password);

    void loginByWxAccountWithCode(String account, String password, boolean isRemember, int captchaShow, String wxCode);

    void loginByNationAccount(String account, String password, boolean isRemember, int captchaShow, String ticket);

    /**
     * Takes the same arguments as loginByMobileAndPassword, with the WeChat code last.
     */
    void loginByWxMobileAndPassword(int countryCode, String mobile, String smsCode, String password, String wxCode);

    void loginByNationMobile(int countryCode, String mobile, String smsCode, String password, String ticket);

    void requestSmsCode(int countryCode, String mobile);

    void requestVoiceCode(int countryCode, String mobile);
}
