package com.meituan.epassport.manage.forgot.contract;

/**
 * The last step of forgot-password: the new password is set.
 */
public interface ResetPasswordContract {

    interface ResetPasswordView extends PasswordResetContract.View {

        void onResetSuccess();

        void showError(Throwable t);

        @Override
        default void onPasswordResetSuccess() {
            onResetSuccess();
        }

        @Override
        default void onError(Throwable t) {
            showError(t);
        }
    }
}
