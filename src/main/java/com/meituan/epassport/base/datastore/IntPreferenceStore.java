/*
 * Integer counters (login failures, SMS, verify and captcha counts), each read and written through
 * AccountDataStore.
 */
package com.meituan.epassport.base.datastore;

public interface IntPreferenceStore extends DataStore {
    int getLoginFailCount();

    void setLoginFailCount(int loginFailCount);

    void setSmsCount(int smsCount);

    int getSmsCount();

    void setVerifyCount(int verifyCount);

    int getVerifyCount();

    void setCaptchaCount(int captchaCount);

    int getCaptchaCount();
}
