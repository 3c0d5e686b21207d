package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.ActivityLoadingView;

/**
 * Setting a new password for a found account.
 */
public interface PasswordResetContract {

    interface View extends ActivityLoadingView {

        void onPasswordResetSuccess();

        void onError(Throwable t);
    }
}
