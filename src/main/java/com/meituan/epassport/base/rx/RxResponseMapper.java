package com.meituan.epassport.base.rx;

import com.meituan.epassport.base.network.model.EPassportApiResponse;

import rx.functions.Func1;

/**
 * Hands a checked passport answer on, typed as the subscriber takes it.
 */
public class RxResponseMapper<T> implements Func1<EPassportApiResponse<T>, EPassportApiResponse<T>> {

    public static <T> RxResponseMapper<T> create() {
        return new RxResponseMapper<>();
    }

    @Override
    public EPassportApiResponse<T> call(EPassportApiResponse<T> response) {
        return response;
    }
}
