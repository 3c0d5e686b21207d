package com.meituan.epassport.manage.modifyaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.manage.forgot.model.BizInfoResult;

public interface ModifyAccountView {

    FragmentActivity hostActivity();

    void showLoading();

    void hideLoading();

    void showAccount(BizInfoResult account);

    void showError(Throwable e);

    void onAccountModified();

    void onModifyError(Throwable e);
}
