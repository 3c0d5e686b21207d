package com.meituan.epassport.manage.modifyname;

import android.support.v4.app.FragmentActivity;

public interface ModifyNameView {

    void onModifySuccess();

    void onModifyError(Throwable e);

    FragmentActivity hostActivity();

    void showLoading();

    void hideLoading();
}
