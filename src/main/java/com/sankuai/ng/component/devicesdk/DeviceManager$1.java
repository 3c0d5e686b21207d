/*
 * Observer for the bind-store request; its callback, store id and manager fields are read but
 * never set here, so the creator must fill them before subscribing. A response with code 11100
 * goes to onResult as needing a forced bind. Any other code reaching onNext counts as success: it
 * persists the bind, calls onSuccess and starts a device-info sync. A network failure clears the
 * stored device id.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.NetworkObserver;
import com.sankuai.ng.component.devicesdk.bean.ResultResponseBean;
import com.sankuai.ng.component.devicesdk.callback.DeviceCallback;
import com.sankuai.ng.component.devicesdk.util.PreferenceUtil;

import io.reactivex.disposables.Disposable;

class DeviceManager$1 extends NetworkObserver<ApiResponse2<ResultResponseBean>> {
    DeviceCallback callback;
    int bindPoiId;
    /**
     * Must be non-null when a non-11100 response arrives, because the success path calls
     * syncDeviceInfo on it without a check.
     */
    DeviceManager deviceManager;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ApiResponse2<ResultResponseBean> data) {
        handleBindPoiResult(data);
    }

    public void handleBindPoiResult(ApiResponse2<ResultResponseBean> response) {
        if (11100 == response.getCode()) {
            LogHelper.monitor("DeviceManager", "[bindPoi onFailure] 需要强制绑定门店信息, msg:" + response.getMessage());
            // 执行回调
            if (this.callback != null) {
                // The title stays empty when the response carries no data body.
                String title = "";
                ResultResponseBean bean = response.getData();
                if (bean != null) {
                    title = bean.getTitle();
                }
                this.callback.onResult(title, response.getMessage());
            }
        } else {
            LogHelper.monitor("DeviceManager", "[bindPoi onSuccess]");
            // 设置本地缓存与其他信息
            PreferenceUtil.put("isSuccessExecBindPoiAction", true);
            // The bind id is written to both the cache and preferences, so they agree.
            DeviceInfoCache.setBindPoiId(this.bindPoiId);
            PreferenceUtil.put("bindPoiId", this.bindPoiId);

            // 执行回调
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            this.deviceManager.syncDeviceInfo();
        }
    }

    @Override
    public void onFailure(NetworkException e) {
        LogHelper.monitor("DeviceManager", "[bindPoi onFailure]", e);

        // The preference key is removed before the cache is zeroed, so the next getDeviceId call
        // reloads nothing and returns 0.
        PreferenceUtil.remove("deviceId");
        DeviceInfoCache.setDeviceId(0);

        if (this.callback != null) {
            this.callback.onError(e);
        }
    }
}
