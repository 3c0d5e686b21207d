package com.meituan.epassport.manage.loginbind;

public interface BindPhoneContract {

    void onStateChanged(boolean state);

    void subscribe();

    void unsubscribe();
}
