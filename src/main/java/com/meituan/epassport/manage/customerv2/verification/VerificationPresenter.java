/*
 * Fetches the verification categories allowed for one account id and passes either the payload or
 * the error to VerificationView. Loading is shown when the request is subscribed and is hidden
 * before either callback reaches the view. A single destroy call cancels the request if it is
 * still running.
 */
package com.meituan.epassport.manage.customerv2.verification;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the verification modes for an account. The request runs on the io scheduler and results
 * reach the view on the main thread. The subscription is held in subscriptions until destroy.
 */
public class VerificationPresenter implements VerificationActions {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private VerificationView view;

    public VerificationPresenter(VerificationView view) {
        this.view = view;
    }

    @Override
    public void queryCategories(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        // The request map holds only accountId. The payload is forwarded without a null check, and
        // VerificationFragment returns early when it is null.
        Subscription subscription = AccountApi.getInstance().getFindCategory(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<CategoryInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CategoryInfo> data) {
                        view.hideLoading();
                        view.onCategoryLoaded(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        // Cancels a pending request, so no callback reaches a destroyed fragment. The composite
        // cannot hold new requests after this.
        subscriptions.unsubscribe();
    }
}
