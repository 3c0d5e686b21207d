package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

/**
 * The host's say on the end of a password reset through the bound phone ("forgot the old
 * password"); true means it took the outcome over.
 */
public interface ForgotOldPasswordCallback {

    boolean onForgotOldPasswordSuccess(FragmentActivity fragmentContext);

    default boolean onForgotOldPasswordFailed(FragmentActivity fragmentContext, Throwable error) {
        return false;
    }
}
