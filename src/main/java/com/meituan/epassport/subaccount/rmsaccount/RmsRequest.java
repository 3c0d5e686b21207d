package com.meituan.epassport.subaccount.rmsaccount;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.ApiFactory;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One account-setup call: its parameters are set, then execute() sends it and hands the answer's
 * data to the success listener, or the failure to the error listener, on the main thread.
 */
public abstract class RmsRequest<T, S extends RmsRequest<T, S>> {

    private static IRmsAccountApi api;

    protected final FragmentActivity activity;
    protected final Map<String, Object> params = new HashMap<>();
    private SuccessListener<T> successListener;
    private ErrorListener errorListener;

    protected RmsRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    protected static synchronized IRmsAccountApi api() {
        if (api == null) {
            api = ApiFactory.create(IRmsAccountApi.class);
        }
        return api;
    }

    @SuppressWarnings("unchecked")
    public S setSuccessListener(SuccessListener<T> listener) {
        this.successListener = listener;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
        return (S) this;
    }

    protected void put(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    protected abstract Observable<EPassportApiResponse<T>> call();

    public void execute() {
        call().compose(RxTransformer.<T>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (successListener != null) {
                        successListener.onSuccess(response.getData());
                    }
                }, error -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                });
    }
}
