/*
 * Results of the electronic-license page: general, QR-code or license errors, authorization
 * success, plus host activity and loading indicator.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

import android.support.v4.app.FragmentActivity;

public interface ElicenseView {

    void showError(Throwable throwable);

    void showQrCodeError(Throwable throwable);

    void onLicenseAuthorized();

    void showLicenseDialog(Throwable throwable);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
