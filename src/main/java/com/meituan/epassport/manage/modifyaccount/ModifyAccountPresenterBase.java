package com.meituan.epassport.manage.modifyaccount;

public interface ModifyAccountPresenterBase {

    void onPause();

    void onDestroy();

    void onHiddenChanged(boolean hidden);
}
