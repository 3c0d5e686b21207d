package com.meituan.epassport.manage.modifypassword.forgot;

import android.support.v4.app.FragmentActivity;

public interface ResetPasswordView {

    void onResetFinished();

    void onResetError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
