package com.meituan.epassport.base.sso;

import android.content.Context;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Second stop of a failed login: a single-sign-on answer would be confirmed here and the login
 * retried; the sign-in service is a plain stand-in that sends none, so the failure goes on.
 */
public class SsoErrorHandler {

    public static <T> Observable<T> handleError(Context context, Throwable e, Map<String, String> params,
                                                Action1<Map<String, String>> retry) {
        return Observable.error(e);
    }
}
