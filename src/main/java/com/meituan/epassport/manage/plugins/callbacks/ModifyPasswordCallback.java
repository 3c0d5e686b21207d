package com.meituan.epassport.manage.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.error.ApiError;

/**
 * The host's say on the end of a password change; true means it took the outcome over (the
 * page then neither toasts nor closes).
 */
public interface ModifyPasswordCallback {

    boolean onModifyPasswordSuccess(FragmentActivity fragmentContext);

    default boolean onModifyPasswordFailed(FragmentActivity fragmentContext, ApiError error) {
        return false;
    }
}
