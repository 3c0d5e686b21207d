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

    /**
     * The forgot-password page's names for the same events.
     */
    interface IView extends View {

        void onSmsSent();

        void onSendError(Throwable e);

        void onAccountFound(AccInfo accInfo);

        void onRequestError(Throwable e);

        @Override
        default void onCountdownStart() {
            onSmsSent();
        }

        @Override
        default void onSmsCodeFail(Throwable throwable) {
            onSendError(throwable);
        }

        @Override
        default void onAccountsLoaded(AccInfo accInfo) {
            onAccountFound(accInfo);
        }

        @Override
        default void onVerifyFail(Throwable throwable) {
            onRequestError(throwable);
        }
    }
}
