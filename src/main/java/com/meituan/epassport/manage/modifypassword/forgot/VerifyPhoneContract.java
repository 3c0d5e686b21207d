package com.meituan.epassport.manage.modifypassword.forgot;

public interface VerifyPhoneContract {

    void onStart();

    void onVisibilityChanged(boolean isVisibleToUser);

    void onDestroy();
}
