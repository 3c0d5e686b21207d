package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.ActivityLoadingView;

/**
 * The first step of forgot-password by account: the merchant account is entered and an SMS is
 * sent to its phone.
 */
public interface VerifyAccountContract {

    interface VerifyAccountView extends SmsSendContract.View, ActivityLoadingView {

        void onVerifySuccess();

        void showError(Throwable t);

        /**
         * The SMS was sent: the account is verified.
         */
        @Override
        default void onSuccess() {
            onVerifySuccess();
        }

        @Override
        default void onError(Throwable e) {
            showError(e);
        }
    }
}
