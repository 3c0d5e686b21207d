package com.meituan.epassport.base.rx;

import rx.functions.Func1;

/**
 * The map step of a login call: the checked answer goes on as it is.
 */
public class ResponseMapper {

    public static <T> Func1<T, T> create() {
        return response -> response;
    }

    public static <T> Func1<T, T> mapFunction() {
        return create();
    }
}
