package com.meituan.epassport.manage.modifypassword.forgot;

public interface ResetPasswordPresenter {

    void resetPassword(int type, String mobile, String newPassword);

    void onHiddenChanged(boolean visible);

    void onDestroy();

    void onResume();
}
