package com.meituan.epassport.manage.customerv2.verification.face;

import android.support.v4.app.FragmentActivity;

/**
 * A page that a face verification reports to.
 */
public interface FaceVerificationView {

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();

    /**
     * The face check is done (the page that started it moves on).
     */
    default void goBack() {
        notifyFinished();
    }

    default void notifyFinished() {
    }
}
