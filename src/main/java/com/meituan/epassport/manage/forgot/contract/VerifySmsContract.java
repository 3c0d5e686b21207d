package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

/**
 * The SMS step of forgot-password by account, under the page's names: what MaskMobileContract
 * reports arrives at the page's own callbacks, and so do the find-customer steps that follow a
 * phone no longer in use (the page hands those on to its AccountFinder).
 */
public interface VerifySmsContract {

    interface VerifySmsView extends MaskMobileContract.View {

        void startCountdown();

        void showMaskedPhone(String maskedPhone);

        void showError(Throwable t);

        void showSendError(Throwable t);

        void showVerifyError(Throwable t);

        void showAccountInfo(CustomerAccountInfo info);

        void showAccountError(Throwable t);

        void onAccountFound(String token);

        void showFindError(Throwable t);

        void onAccountSelected(String account);

        void onFindStarted();

        @Override
        default void showMaskMobile(String maskMobile) {
            showMaskedPhone(maskMobile);
        }

        @Override
        default void onMaskError(Throwable e) {
            showError(e);
        }

        @Override
        default void onSmsSent() {
            startCountdown();
        }

        @Override
        default void onSmsError(Throwable e) {
            showSendError(e);
        }

        @Override
        default void onVerifyError(Throwable e) {
            showVerifyError(e);
        }

        @Override
        default void onAccountsFound(CustomerAccountInfo account) {
            showAccountInfo(account);
        }

        @Override
        default void onNetworkError(Throwable e) {
            showAccountError(e);
        }

        @Override
        default void onBindSuccess(String requestCode) {
            onAccountFound(requestCode);
        }

        @Override
        default void onRiskError(Throwable e) {
            showFindError(e);
        }

        @Override
        default void onNavigateCustomer(String responseCode) {
            onAccountSelected(responseCode);
        }

        @Override
        default void onRiskFailed() {
            onFindStarted();
        }
    }
}
