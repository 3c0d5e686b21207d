/*
 * Fetches third-party binding info for an access token and sends the result to a ThirdBindView.
 * bindThirdInfo builds the request parameters, shows loading, runs the call on the IO scheduler
 * and delivers the result on the main thread. On both success and error, loading is hidden before
 * the result is passed on. Requests are tracked in one CompositeSubscription that detach clears;
 * onAttach and onVisibilityChanged do nothing.
 */
package com.meituan.epassport.thirdparty.bindthirdinfo;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.IThirdPartyApi;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BindThirdInfoPresenter implements ThirdBindInfoContract {

    private final ThirdBindView view;
    private final IThirdPartyApi api;
    private final CompositeSubscription subscriptions;

    public BindThirdInfoPresenter(ThirdBindView view) {
        this(view, ThirdPartyApiProvider.getApi());
    }

    /**
     * The api argument allows a different IThirdPartyApi to be supplied; only view is checked for
     * null.
     */
    public BindThirdInfoPresenter(ThirdBindView view, IThirdPartyApi api) {
        this.subscriptions = new CompositeSubscription();
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
        this.api = api;
    }


    @Override
    public void onAttach() {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    public void bindThirdInfo(String accessToken) {
        bindThirdInfo(accessToken, -1);
    }

    /**
     * A bgSource of -1 leaves the key out; e.g. 3 adds "bgSource" = "3".
     */
    public void bindThirdInfo(String accessToken, int bgSource) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        if (bgSource != -1) {
            params.put("bgSource", String.valueOf(bgSource));
        }
        view.showLoading();
        // observeOn(mainThread) ensures the view callbacks run on the UI thread, and adding the
        // request to subscriptions lets detach cancel it.
        subscriptions.add(api.getBindInfo(params)
                .compose(RxTransformer.<ThirdBindInfo>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBindInfoSuccess, this::onBindInfoError));
    }

    private void onBindInfoSuccess(EPassportApiResponse<ThirdBindInfo> response) {
        view.onHideLoading();
        view.onBindInfoSuccess(response.getData());
    }

    private void onBindInfoError(Throwable e) {
        view.onHideLoading();
        view.onBindInfoError(e);
    }

    /**
     * clear unsubscribes pending requests while keeping the composite usable for later calls.
     */
    @Override
    public void detach() {
        subscriptions.clear();
    }
}
