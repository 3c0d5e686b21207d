package com.meituan.epassport.manage.loginbind;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.login.model.AccountInfoNew;

public interface BindPhoneView {

    void showAccountTips(AccountInfoNew accountInfo, String accountToken);

    void onSmsSent();

    void onSendSmsError(Throwable e);

    void onBindSuccess(String mobileAreaCode, String mobile);

    void onBindError(Throwable e);

    void onBindSkipped();

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
