package com.meituan.epassport.base;

import android.content.Context;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * First stop of a failed epassport call. The sign-in service's captcha and second-verification
 * answers would be handled here and the call retried with the verified form; the sign-in service
 * is a plain stand-in that asks for neither, so every failure goes on to the caller.
 */
public class EPassportErrorHandler {

    public static <T> Observable<T> handleError(Context context, Throwable e, Map<String, String> params,
                                                Action1<Map<String, String>> retry) {
        return Observable.error(e);
    }

    public static <T> Observable<T> handle(Context context, Throwable e, Map<String, String> params,
                                           Action1<Map<String, String>> retry) {
        return handleError(context, e, params, retry);
    }
}
