/*
 * Results of a phone verification. onSmsSent and onSendError are defaults that forward to
 * onSmsCodeSent and showError, so callers may report under either name.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

import android.support.v4.app.FragmentActivity;

public interface PhoneVerificationView {

    void onSmsCodeSent();

    void showError(Throwable throwable);

    void onSubmitError(Throwable throwable);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    default void onSmsSent() {
        onSmsCodeSent();
    }

    default void onSendError(Throwable throwable) {
        showError(throwable);
    }
}
