/*
 * Unwraps ApiResponse2 streams: it subscribes on the io scheduler, emits the data of successful
 * replies, and turns unsuccessful ones into ApiException. Every error, from the network or from
 * unwrapping, passes through RxErrorParser and NetworkErrorHandler.dispatch before reaching the
 * subscriber.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.NetworkErrorHandler;
import com.sankuai.ng.common.network.exception.NetworkException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * ApiResponse2 解包：请求在 io 线程发出；code 为 0 时发出 data（data 为空时只结束），
 * 否则以 ApiException(code, message) 结束。每个错误先经 NetworkErrorHandler 分类和分发。
 */
public final class RxTransformer {

    private RxTransformer() {
    }

    public static <T> ObservableTransformer<ApiResponse2<T>, T> handleResponse() {
        // subscribeOn moves subscription, and so the request, onto the io scheduler; results
        // arrive on that thread unless the caller adds observeOn.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(RxTransformer::<T>unwrap)
                .onErrorResumeNext((Throwable throwable) -> {
                    // parse returns ApiException and NetworkException unchanged, so the subscriber
                    // receives the same object that was dispatched.
                    NetworkException e = RxErrorParser.parse(throwable);
                    NetworkErrorHandler.dispatch(e, true);
                    return Observable.error(e);
                });
    }

    public static <T> ObservableTransformer<ApiResponse2<T>, T> handleResult() {
        // Returns the same transformer as handleResponse.
        return handleResponse();
    }

    private static <T> Observable<T> unwrap(ApiResponse2<T> response) {
        // For an unsuccessful reply, the ApiException holds the server's code and message and then
        // goes through the error handling above.
        if (!response.isSuccess()) {
            return Observable.error(new ApiException(response.getCode(), response.getMessage()));
        }
        // Null data completes with no onNext, because RxJava streams cannot emit null.
        return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
    }
}
