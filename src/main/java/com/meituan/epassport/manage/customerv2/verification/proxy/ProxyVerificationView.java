/*
 * The agent-verification page. Each default maps a name a presenter may call to the page's own
 * method: onSmsCodeSent to onCodeSent, showError to onSendCodeError, the two upload calls to
 * onUploadSuccess and onUploadError, and onSubmitError to onError.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;

/**
 * The agent-verification page, with the names its presenter reports under.
 */
public interface ProxyVerificationView {

    void onUploadSuccess(ImageUploadView componentView, UploadFileInfo.FileInfo fileInfo);

    void onUploadError(ImageUploadView componentView, Throwable error);

    void onCodeSent();

    void onSendCodeError(Throwable error);

    void onError(Throwable throwable);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    default void onSmsCodeSent() {
        onCodeSent();
    }

    /**
     * showError reaches the send-code error handler, not onError; only onSubmitError ends up at
     * onError.
     */
    default void showError(Throwable throwable) {
        onSendCodeError(throwable);
    }

    default void showUploadedFile(ImageUploadView componentView, UploadFileInfo.FileInfo fileInfo) {
        onUploadSuccess(componentView, fileInfo);
    }

    default void showUploadError(ImageUploadView componentView, Throwable error) {
        onUploadError(componentView, error);
    }

    default void onSubmitError(Throwable throwable) {
        onError(throwable);
    }
}
