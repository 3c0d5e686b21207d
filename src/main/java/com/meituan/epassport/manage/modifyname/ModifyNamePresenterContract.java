package com.meituan.epassport.manage.modifyname;

public interface ModifyNamePresenterContract {

    void onPause();

    void onDestroy();

    void onHiddenChanged(boolean hidden);
}
