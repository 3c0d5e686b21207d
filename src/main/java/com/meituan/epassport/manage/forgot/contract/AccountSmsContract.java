package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.ActivityLoadingView;
import com.meituan.epassport.manage.forgot.model.AccInfo;

/**
 * Finding the accounts of a mobile: an SMS code is sent, then checked to list the accounts.
 */
public interface AccountSmsContract {

    interface View extends ActivityLoadingView {

        void onCountdownStart();

        void onSmsCodeFail(Throwable throwable);

        void onAccountsLoaded(AccInfo accInfo);

        void onVerifyFail(Throwable throwable);
    }
}
