/*
 * Sends a request to unbind the WeChat mobile-app account for an access token and reports the
 * outcome to the view. The request is built in unbindWx, runs on the io scheduler and delivers its
 * result on the main thread. There the loading indicator is hidden before success or failure is
 * reported. onDestroy drops any pending request.
 */
package com.meituan.epassport.thirdparty.unbindwx;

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

public class UnbindWxPresenter implements UnbindWxContract {
    private final UnbindWxView view;
    private final IThirdPartyApi thirdPartyApi;
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public UnbindWxPresenter(UnbindWxView view, IThirdPartyApi thirdPartyApi) {
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
        this.thirdPartyApi = thirdPartyApi;
    }

    /**
     * Uses the shared API from ThirdPartyApiProvider; the other constructor lets a caller supply
     * its own IThirdPartyApi.
     */
    public UnbindWxPresenter(UnbindWxView view) {
        this(view, ThirdPartyApiProvider.getApi());
    }

    @Override
    public void unbindWx(String accessToken) {
        unbindWx(accessToken, -1);
    }

    /**
     * A bgSource of -1 means none, and the parameter is left out. For example, bgSource 5 adds
     * bgSource "5", while the one-argument overload passes -1.
     */
    public void unbindWx(String accessToken, int bgSource) {
        Map<String, String> params = new HashMap<>();
        params.put("thirdCategory", "WECHAT_MOBILE_APP");
        params.put("accessToken", accessToken);
        if (bgSource != -1) {
            params.put("bgSource", String.valueOf(bgSource));
        }
        view.showLoading();
        subscriptions.add(
                thirdPartyApi.unBindWX(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUnbindSuccess, this::onUnbindFailure));
    }

    private void onUnbindSuccess(EPassportApiResponse response) {
        view.onHideLoading();
        view.onUnbindSuccess();
    }

    private void onUnbindFailure(Throwable e) {
        view.onHideLoading();
        view.onUnbindFailure(e);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
