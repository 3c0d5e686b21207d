package com.meituan.epassport.manage.modifypassword;

public interface ModifyPasswordPresenter {

    void changePassword(String originPwd, String newPwd);

    void release();

    void onResume();

    void onHiddenChanged(boolean visible);
}
