package com.meituan.epassport.base.login;

/**
 * What the sign-in screens ask of their presenter.
 */
public interface LoginContract {

    void onStart();

    /**
     * Nothing a presenter runs has to stop while its screen is paused.
     */
    default void pause() {
    }

    void unsubscribe();

    void onHiddenChanged(boolean hidden);

    void loginByAccount(String account, String password, boolean isRemember, int captchaShow);

    void loginByMobileAndPassword(int countryCode, String mobile, String smsCode, String password);

    void loginByWxAccountWithCode(String account, String password, boolean isRemember, int captchaShow, String wxCode);

    void loginByNationAccount(String account, String password, boolean isRemember, int captchaShow, String ticket);

    void loginByWxMobileAndPassword(int countryCode, String mobile, String smsCode, String password, String wxCode);

    void loginByNationMobile(int countryCode, String mobile, String smsCode, String password, String ticket);

    void requestSmsCode(int countryCode, String mobile);

    void requestVoiceCode(int countryCode, String mobile);
}
