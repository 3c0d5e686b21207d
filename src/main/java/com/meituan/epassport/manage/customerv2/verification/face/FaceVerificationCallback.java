/*
 * The page that a face verification reports to. A verify error and a failed request reach it
 * through separate methods.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import android.support.v4.app.FragmentActivity;

/**
 * How a face-verification request ended.
 */
public interface FaceVerificationCallback {

    void onVerifyError(Throwable e);

    void onRequestFailed(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
