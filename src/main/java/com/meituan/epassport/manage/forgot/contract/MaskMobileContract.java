package com.meituan.epassport.manage.forgot.contract;

import android.content.Context;

import com.meituan.epassport.manage.customer.find.byaccount.ByAccountScreen;

/**
 * The SMS step of forgot-password by account: show the account's masked phone, send it a code and
 * check the code; a phone that is no longer in use goes on to finding the customer by account.
 */
public interface MaskMobileContract {

    interface View extends ByAccountScreen {

        Context getContext();

        void showMaskMobile(String maskMobile);

        void onMaskError(Throwable e);

        void onSmsSent();

        void onSmsError(Throwable e);

        void onVerifySuccess();

        void onVerifyError(Throwable e);
    }
}
