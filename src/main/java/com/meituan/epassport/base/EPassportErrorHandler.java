package com.meituan.epassport.base;

import android.app.Activity;

import java.util.Map;

import rx.Observable;

/**
 * Handles the failures of a passport request that the client can mend and retry (a captcha or a
 * second verification the server asks for). This build's sign-in asks for neither, so every
 * failure goes on to the caller.
 */
public class EPassportErrorHandler {

    public interface RetryCallback {
        void retry(Map<String, String> retryMap);
    }

    public static <T> Observable<T> handleError(Activity activity, Throwable e, Map<String, String> postParams, RetryCallback retry) {
        return Observable.error(e);
    }
}
