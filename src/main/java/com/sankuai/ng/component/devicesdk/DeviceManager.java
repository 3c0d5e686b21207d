/*
 * Singleton that drives the device's network calls: unbinding from a store, syncing device info,
 * and a periodic heartbeat. A successful sync that asks for heartbeats, or any failed sync,
 * registers a shared PingTask with PollingManager. Each heartbeat reply can then change the task's
 * interval or stop it. Heartbeat outcomes are folded into pingResultBits and pushed to the
 * optional ping status callback. Unbind and sync use the transformer from BaseDeviceSdkHelper and
 * retry through RetryWithDelay, so both need the SDK initialised first.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ng.common.network.rx.NetworkObserver;
import com.sankuai.ng.common.polling.PollingManager;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatRequestBean;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatResponseBean;
import com.sankuai.ng.component.devicesdk.bean.ResultResponseBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoRequestBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoResponseBean;
import com.sankuai.ng.component.devicesdk.callback.NetworkCallback;
import com.sankuai.ng.component.devicesdk.callback.StringCallback;
import com.sankuai.ng.component.devicesdk.env.EnvConfig2;
import com.sankuai.ng.component.devicesdk.net.api.RmsApi;
import com.sankuai.ng.component.devicesdk.util.PreferenceUtil;
import com.sankuai.ng.component.devicesdk.util.RetryWithDelay;

import io.reactivex.disposables.Disposable;

class DeviceManager {

    /**
     * History of heartbeat outcomes, newest in the lowest bit: a success shifts left and adds 1, a
     * failure only shifts. Starting from -1 (all ones), a failure then a success gives (-2 << 1) +
     * 1 = -3, binary ...11101. Older bits fall off the top, so after 32 results only the last 32
     * remain.
     */
    public static int pingResultBits = -1;

    /**
     * Reused across heartbeats; createHeartBeatRequest refreshes only the device id, app code and
     * recover flag on each call.
     */
    private HeartBeatRequestBean heartBeatRequest;

    /**
     * Set false by a failed heartbeat, so the next request carries recover; set back to true by
     * the next success.
     */
    private boolean normalPing = true;

    private static boolean pingStarted;

    private static boolean pingAliveOk;

    /**
     * One task instance shared by every start and stop; startPingAlive adds it to PollingManager
     * on each call, and the other methods adjust only its interval and running flag.
     */
    private static PingTask pingTask = new PingTask();

    /**
     * The JVM initialises this holder class once, on the first getInstance call, so exactly one
     * instance is built without explicit locking.
     */
    private static class InstanceHolder {
        private static final DeviceManager instance = new DeviceManager();
    }

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return InstanceHolder.instance;
    }

    private Disposable syncDisposable;

    public void unbindPoi(NetworkCallback callback) {
        LogHelper.monitor("DeviceManager", "[unbindPoi]");
        EnvConfig2 sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        // The device id comes from DeviceInfoCache, which may reload it from preferences.
        // handleResult unwraps the API response, and retryWhen with RetryWithDelay decides whether
        // to resubscribe before an error reaches onFailure.
        NetworkManager.getService(RmsApi.class).unbindPoi(DeviceInfoCache.getDeviceId(), sdkEnvironment.getEnvType())
                .compose(RxTransformer.handleResult())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay(2, 50))
                .subscribe(new NetworkObserver<ResultResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResultResponseBean data) {
                        handleUnbindResult(data);
                    }

                    public void handleUnbindResult(ResultResponseBean data) {
                        LogHelper.monitor("DeviceManager", "[unbindPoi] unbind success");

                        // 清空缓存数据
                        PreferenceUtil.remove("bindPoiId");
                        DeviceInfoCache.setBindPoiId(0);

                        // Each key is removed before its cached value is reset, because
                        // getDeviceId rereads preferences whenever it sees 0.
                        PreferenceUtil.remove("deviceId");
                        DeviceInfoCache.setDeviceId(0);

                        PreferenceUtil.remove("dxMappingId");
                        DeviceInfoCache.setDxMappingId("");

                        // 取消PingAlive
                        stopPingAlive();

                        // The caller is told only after local state is cleared and heartbeats are
                        // stopped.
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        LogHelper.monitor("DeviceManager", "[unbindPoi]", e);
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

    public void syncDeviceInfo() {
        LogHelper.monitor("DeviceManager", "[syncDeviceInfo]");
        EnvConfig2 sdkEnvironment = BaseDeviceSdkHelper.getSdkEnvironment();
        // Union and device ids come from DeviceInfoCache, the other fields from the environment
        // config; getSdkEnvironment above throws if init has not run.
        SyncDeviceInfoRequestBean syncDeviceInfoRequest = SyncDeviceInfoRequestBean.newBuilder()
                .unionId(DeviceInfoCache.getUnionId())
                .deviceId(DeviceInfoCache.getDeviceId())
                .appCode(sdkEnvironment.getEnvType())
                .os(sdkEnvironment.getBaseUrl())
                .ip(sdkEnvironment.getSecret())
                .deviceSN(sdkEnvironment.getAppKey())
                .isMaster(sdkEnvironment.isDebug())
                .build();

        NetworkManager.getService(RmsApi.class).syncDeviceInfo(syncDeviceInfoRequest)
                .compose(RxTransformer.handleResult())
                .compose(BaseDeviceSdkHelper.getSchedulerTransform())
                .retryWhen(new RetryWithDelay(2, 50))
                .subscribe(new NetworkObserver<SyncDeviceInfoResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each sync call overwrites the previous subscription kept here.
                        syncDisposable = disposable;
                    }

                    @Override
                    public void onNext(SyncDeviceInfoResponseBean data) {
                        handleSyncResponse(data);
                    }

                    public void handleSyncResponse(SyncDeviceInfoResponseBean data) {
                        LogHelper.monitor("DeviceManager", "[syncDeviceInfo onSuccess]"
                                + ", heartBeat:" + data.isHeartbeat()
                                + " , delay:" + data.getDelay());

                        if (data != null) {
                            // 服务端要求心跳时按返回的间隔发起心跳
                            if (data.isHeartbeat() && data.getDelay() > 0) {
                                startPingAlive(data.getDelay());
                            }

                            PreferenceUtil.put("dxMappingId", data.getDxMappingId());
                            DeviceInfoCache.setDxMappingId(data.getDxMappingId());

                            StringCallback callback = BaseDeviceSdkHelper.getDxMappingCallback();
                            if (callback != null) {
                                callback.onMessage(data.getDxMappingId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        // A failed sync still starts heartbeats at a fixed interval; a later reply
                        // with periodSecond <= 0 stops them.
                        LogHelper.monitor("DeviceManager", "[syncDeviceInfo onFailure]", e);
                        // 10s ping一次
                        startPingAlive(10);
                    }
                });

    }

    private void startPingAlive(int interval) {
        LogHelper.monitor("DeviceManager", "[startPingAlive] interval : " + interval);
        pingStarted = true;

        // The interval and running flag are set on the shared task before it is handed to
        // PollingManager.
        pingTask.setInterval(interval);
        pingTask.setRunning(true);
        PollingManager.getInstance().addTask(pingTask);
    }

    /**
     * 终端每隔X秒调用一次心跳接口
     */
    protected void pingAlive(final int interval) {

        // Unlike sync and unbind, no scheduler transformer or retry is applied to the heartbeat.
        NetworkManager.getService(RmsApi.class)
                .sendHeartbeat(createHeartBeatRequest())
                .compose(RxTransformer.handleResult())
                .subscribe(new NetworkObserver<HeartBeatResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        //ignore
                    }

                    @Override
                    public void onNext(HeartBeatResponseBean data) {
                        handleHeartbeatResponse(data);
                    }

                    public void handleHeartbeatResponse(HeartBeatResponseBean data) {
                        int frequencySec = data.getPeriodSecond();
                        // A period of 0 or less stops heartbeats. Otherwise a period that differs
                        // from the current interval updates the shared task; for example, interval
                        // 10 with periodSecond 30 sets the task to 30.
                        if (frequencySec <= 0) {
                            LogHelper.monitor("DeviceManager", "[pingAlive onSuccess] stop pingAlive, periodSecond : " + data.getPeriodSecond());
                            stopPingAlive();
                        } else {
                            if (interval != frequencySec) {
                                LogHelper.monitor("DeviceManager", "[pingAlive onSuccess] interval change, periodSecond : " + data.getPeriodSecond());
                                pingTask.setInterval(frequencySec);
                            }
                        }

                        // Success is recorded even on the stop branch: a 1 enters the bit history
                        // and normalPing resets, so a later restart does not send recover.
                        pingAliveOk = true;
                        pingResultBits <<= 1;
                        pingResultBits += 1;
                        if (BaseDeviceSdkHelper.getPingStatusCallback() != null) {
                            BaseDeviceSdkHelper.getPingStatusCallback().onStatus(pingResultBits);
                        }

                        normalPing = true;
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        // A failure shifts in a 0 and clears normalPing, so the next request from
                        // createHeartBeatRequest has recover set to true.
                        pingAliveOk = false;
                        pingResultBits <<= 1;
                        if (BaseDeviceSdkHelper.getPingStatusCallback() != null) {
                            BaseDeviceSdkHelper.getPingStatusCallback().onStatus(pingResultBits);
                        }

                        normalPing = false;
                        LogHelper.debug("DeviceManager", "[pingAlive onFailure]" + e.getMessage());
                    }
                });

    }

    /**
     * 请求bean，按照最常用的情况进行请求，避免重复创建对象
     */
    private HeartBeatRequestBean createHeartBeatRequest() {
        // Created once and then changed in place. The device id and app code are read again on
        // every call, so a cleared id or a new environment shows up in the next heartbeat.
        if (heartBeatRequest == null) {
            heartBeatRequest = new HeartBeatRequestBean();
        }

        heartBeatRequest.setDeviceId(DeviceInfoCache.getDeviceId());
        heartBeatRequest.setAppCode(BaseDeviceSdkHelper.getSdkEnvironment().getEnvType());

        // 上次ping失败时标记为恢复请求
        heartBeatRequest.setRecover(!normalPing);

        return heartBeatRequest;
    }

    /**
     * 停止发送心跳（服务端返回的心跳周期无效/解绑时）
     */
    public void stopPingAlive() {
        LogHelper.monitor("DeviceManager", "[stopPingAlive]");
        // Nothing is removed from PollingManager here. Stopping relies on the task's running flag,
        // which startPingAlive sets again.
        pingTask.setRunning(false);

        pingAliveOk = false;
        pingStarted = false;
    }

}
