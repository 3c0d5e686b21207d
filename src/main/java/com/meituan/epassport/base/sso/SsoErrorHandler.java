package com.meituan.epassport.base.sso;

import android.app.Activity;

import com.meituan.epassport.base.EPassportErrorHandler;

import java.util.Map;

import rx.Observable;

/**
 * Handles the failures of a sign-in that a single-sign-on account could mend; this build's
 * sign-in has no single sign-on, so every failure goes on to the caller.
 */
public class SsoErrorHandler {

    public static <T> Observable<T> handleError(Activity activity, Throwable e, Map<String, String> postParams,
                                                EPassportErrorHandler.RetryCallback retry) {
        return Observable.error(e);
    }
}
