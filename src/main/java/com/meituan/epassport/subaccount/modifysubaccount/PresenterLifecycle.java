package com.meituan.epassport.subaccount.modifysubaccount;

public interface PresenterLifecycle {

    void start();

    void onDestroy();

    void onHiddenChanged(boolean hidden);
}
