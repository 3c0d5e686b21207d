/*
 * Loads the login log for the device screen and reports it to a DeviceLogView. loadLoginLog shows
 * loading before subscribing and fetches on the io scheduler. On the main thread it then hides
 * loading and passes on either the data or the error. unsubscribe cancels pending requests but
 * leaves the presenter usable.
 */
package com.meituan.epassport.manage.device.presenter;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.device.contract.DeviceLogContract;
import com.meituan.epassport.manage.device.contract.DeviceLogView;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: 设备日志  业务逻辑功能 实现层
 */

public class DeviceLogPresenter implements DeviceLogContract {
    /**
     * Injected through the two-argument constructor; the one-argument constructor falls back to
     * AccountApi.getApi().
     */
    private final IManagerApi api;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final DeviceLogView view;


    public DeviceLogPresenter(DeviceLogView view, IManagerApi api) {
        this.view = view;
        this.api = api;
    }

    public DeviceLogPresenter(DeviceLogView view) {
        this(view, AccountApi.getApi());
    }



    /**
     * Both subscribe overloads are empty; loading starts only through loadLoginLog.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void subscribe(boolean useRxCache) {

    }

    /**
     * Arguments are sent unchecked under the keys accessToken, loginTimestamp and pageSize.
     */
    public void loadLoginLog(String accessToken, long loginTimestamp, int pagaSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("loginTimestamp", loginTimestamp);
        params.put("pageSize", pagaSize);

        // Called directly on the caller's thread before the request is subscribed.
        view.showLoading();
        subscriptions.add(api.getLoginLog(params)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<DeviceLogInfo>>() {
                                                   @Override
                                                   public void onNext(EPassportApiResponse<DeviceLogInfo> response) {
                                                       view.hideLoading();

                                                       // A response without data still hides loading but
                                                       // calls neither view callback.
                                                       if (response.getData() != null) {
                                                           view.onLoginLogLoaded(response.getData());
                                                       }
                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       view.hideLoading();
                                                       view.onLoginLogFailed(e);
                                                   }
                                               })
                ));
    }

    @Override
    public void unsubscribe() {
        // clear cancels the current requests yet leaves the composite open, so loadLoginLog works
        // again after unsubscribe.
        subscriptions.clear();
    }
}
