package com.meituan.epassport.manage.modifypassword;

import android.support.v4.app.FragmentActivity;

public interface ModifyPasswordView {

    void onModifySuccess();

    void onModifyError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
