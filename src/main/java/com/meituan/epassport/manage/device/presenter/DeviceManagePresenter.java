/*
 * Loads the list of logged-in devices and logs out a chosen device, reporting both to a
 * DeviceManageView. Each call shows loading before subscribing and runs its request on the io
 * scheduler. On the main thread it then hides loading and passes on the result or the error. Both
 * kinds of request share one composite, so unsubscribe cancels them together and the presenter
 * stays usable.
 */
package com.meituan.epassport.manage.device.presenter;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.device.contract.DeviceManageContract;
import com.meituan.epassport.manage.device.contract.DeviceManageView;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: 设备管理：登录设备管理相关 业务逻辑功能 实现层
 */

public class DeviceManagePresenter implements DeviceManageContract {
    /**
     * Injected through the two-argument constructor; otherwise AccountApi.getApi() is used.
     */
    private final IManagerApi api;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final DeviceManageView view;

    public DeviceManagePresenter(DeviceManageView view, IManagerApi api) {
        this.view = view;
        this.api = api;
    }

    public DeviceManagePresenter(DeviceManageView view) {
        this(view, AccountApi.getApi());
    }


    /**
     * The subscribe overloads do nothing; work starts only from loadLoginDevice or logoutDevice.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void subscribe(boolean useRxCache) {

    }

    /**
     * Same parameters and flow as the login log request, but sent to getLoginDevice.
     */
    public void loadLoginDevice(String accessToken, long loginTimestamp, int pagaSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("loginTimestamp", loginTimestamp);
        params.put("pageSize", pagaSize);

        view.showLoading();
        subscriptions.add(api.getLoginDevice(params)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<DeviceManageInfo>>() {
                                                   @Override
                                                   public void onNext(EPassportApiResponse<DeviceManageInfo> response) {
                                                       view.hideLoading();

                                                       // Missing data hides loading and then calls no view
                                                       // method.
                                                       if (response.getData() != null) {
                                                           view.onLoginDeviceLoaded(response.getData());
                                                       }
                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       view.hideLoading();
                                                       view.onLoginDeviceFailed(e);
                                                   }
                                               })
                ));
    }

    public void logoutDevice(String accessToken, final String uuid) {
        // The map holds strings only, unlike the Object map in loadLoginDevice, because both
        // values are strings.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("accessToken", accessToken);
        view.showLoading();

        subscriptions.add(api.logoutByDevice(params)
                .compose(RxTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new com.meituan.epassport.base.rx.ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                        view.hideLoading();
                        // Neither the response body nor the uuid is passed on; the view learns
                        // only that the logout succeeded.
                        view.onLogoutSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.onLogoutFailed(throwable);
                    }
                })));
    }

    @Override
    public void unsubscribe() {
        // Uses clear, not unsubscribe, so the presenter still accepts new requests afterwards.
        subscriptions.clear();
    }

}
