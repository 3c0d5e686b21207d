/*
 * Runs a repeating Bluetooth beacon broadcast cycle on one worker looper thread: check device
 * support, fetch the beacon config over HTTP, then start advertising it. The steps pass control to
 * each other through Handler messages (1 check, 2 fetch, 3 report), and the shared integer state
 * records which step last ran. After advertising, a fetch is scheduled again after ExpenseModel's
 * retry delay, so the config is refreshed for as long as the cycle runs. start() and stop() open
 * and close the cycle, and Bluetooth on/off broadcasts call them. Config requests carry identity
 * headers added by an interceptor.
 */
package com.meituan.android.common.locate.bletransmitter.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.bletransmitter.ErrorCallback;
import com.meituan.android.common.locate.bletransmitter.Logger;
import com.meituan.android.common.locate.bletransmitter.beacon.bean.BeaconInfo;
import com.meituan.android.common.locate.bletransmitter.beacon.util.BeaconUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconTransmitter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile BeaconTransmitter instance;
    protected Context context;
    /**
     * Bound to the worker thread's looper; stays null when the constructor got a null context, and
     * then no step message is ever sent.
     */
    protected android.os.Handler handler;
    private com.sankuai.meituan.mapfoundation.threadcenter.LooperThread workerThread;
    /**
     * 0 idle, 1 checking, 2 fetching, 3 reporting; start() only proceeds from 0.
     */
    protected int state = 0;
    /**
     * Holds the advertiser that ReportState creates on first use and restarts on each report.
     */
    protected GoodsBuySingleFreeFragment beaconScanner;

    protected TransmitState checkState; //检查蓝牙
    protected TransmitState fetchState; //拉取配置
    protected TransmitState reportState; //广播beacon

    /**
     * Built on first fetch; if building fails it stays null and the next fetch tries again.
     */
    private IAltBeaconApi api;

    /**
     * With a null context no worker thread is started and no receiver is registered, but the three
     * step objects are still created.
     */
    private BeaconTransmitter(Context context) {
        this.context = context;
        com.sankuai.meituan.mapfoundation.base.ContextHolder.init(context);
        if (this.context != null) {
            IntentFilter intentfilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            BroadcastReceiver mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                        if (handler != null) {
                            // The change is handled on the worker looper, so start() and stop()
                            // run on the same thread as the state handlers. If the handler was
                            // never created, the event is dropped.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The default of 0 matches neither STATE_ON nor STATE_OFF, so
                                    // a missing extra is ignored, as are the turning-on and
                                    // turning-off states.
                                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                                    if (state == BluetoothAdapter.STATE_ON) {
                                        start();
                                    } else if (state == BluetoothAdapter.STATE_OFF) {
                                        stop();
                                    }
                                }
                            });
                        }
                    }
                }
            };
            // Runs before registering so the handler already exists when the first Bluetooth
            // broadcast arrives.
            initThread();
            this.context.registerReceiver(mReceiver, intentfilter);
        }
        checkState = new CheckState();
        fetchState = new FetchState();
        reportState = new ReportState();
    }

    /**
     * Blocks on a synchronous HTTP call, so it runs only on FetchState's own thread. Returns null
     * on any failure: no Retrofit, an HTTP error, an empty body, a code other than 200, no "data"
     * object, or any exception.
     */
    private BeaconInfo fetchConfig(String appname, String userid, String uuid, String authkey) {
        JSONObject o = new JSONObject();
        try {
            o.put("appname", appname);
            o.put("userid", userid);
            o.put("uuid", uuid);
            o.put("authkey", authkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the four identity values as a JSON object; a key whose put failed is just left
        // out.
        RequestBody requestBody = RequestBodies.create(o.toString().getBytes(), "Content-Type=application/json");
        if (api == null) {
            Retrofit retrofit = buildRetrofit();
            if (retrofit == null) {
                return null;
            } else {
                api = retrofit.create(IAltBeaconApi.class);
            }
        }
        if (api == null) {
            return null;
        }
        Call<ResponseBody> call = api.getAltBeaconConfig(requestBody);
        try {
            Response<ResponseBody> response = call.execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject jsonObject = new JSONObject(body);
                    // A reply with no "code" key counts as success; only an explicit code other
                    // than 200 is rejected and reported as error 3.
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code != 200) {
                            Logger l = ExpenseModel.getInstance().getLogger();
                            if (l != null) {
                                l.log("code:" + jsonObject.getInt("code") + " message:" + jsonObject.optString("message", "null"));
                            }
                            ErrorCallback reporter = ExpenseModel.getInstance().getReporter();
                            if (null != reporter) {
                                reporter.onError(3, "code:" + jsonObject.getInt("code") + " message:" + jsonObject.optString("message", "null"));
                            }
                            return null;
                        }
                    }
                    JSONObject data = new JSONObject();
                    // A successful reply without "data" falls through to return null.
                    if (jsonObject.has("data")) {
                        data = jsonObject.getJSONObject("data");
                        BeaconInfo info = new BeaconInfo();
                        // Missing keys keep BeaconInfo's defaults, while a value of the wrong type
                        // throws JSONException, which the catch below turns into null.
                        if (data.has("uuid")) {
                            info.uuid = data.getString("uuid");
                        }
                        if (data.has("major")) {
                            info.major = data.getInt("major");
                        }
                        if (data.has("minor")) {
                            info.minor = data.getInt("minor");
                        }
                        Logger l = ExpenseModel.getInstance().getLogger();
                        if (l != null) {
                            l.log("Transmitter::" + info.toString());
                        }
                        return info;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The context comes from ExpenseModel, so it must be set there before the first call.
     */
    public static BeaconTransmitter getInstance() {
        if (instance == null) {
            synchronized (BeaconTransmitter.class) {
                if (instance == null) {
                    instance = new BeaconTransmitter(ExpenseModel.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Each step gets the step object that came before it and a payload; of the steps shown, only
     * ReportState reads the payload.
     */
    public static interface TransmitState {
        void handleState(TransmitState lastState, Object param);
    }

    /**
     * Set once when the class loads, so every request from this process carries the same ID.
     */
    public static String requestId = String.valueOf(System.currentTimeMillis());

    /**
     * Generic so that both the okhttp3 and the retrofit2 request builders can be passed; each gets
     * the same seven headers. Any other type is only logged, and an exception while adding, such
     * as a null header value rejected by okhttp3, is logged and leaves the headers added so far.
     */
    public static <T> void addUserInfoToRequest(T builder) {
        if (builder == null) {
            com.meituan.android.common.locate.bletransmitter.Logger l = ExpenseModel.getInstance().getLogger();
            if (l != null) {
                l.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> builder == null");
            }
            return;
        }

        try {
            if (builder instanceof Request.Builder) {
                ((Request.Builder) builder)
                        .addHeader("X-Request-Source", ExpenseModel.getInstance().getAuthKey())
                        .addHeader("X-Request-Medium", ExpenseModel.getInstance().getUuid())
                        .addHeader("X-Request-Pivot", ExpenseModel.getInstance().getUserId())
                        .addHeader("X-Request-ID", requestId)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("X-Request-Type", "0")
                        .addHeader("X-Request-Platform", "1");
            } else if (builder instanceof com.sankuai.meituan.retrofit2.Request.Builder) {
                ((com.sankuai.meituan.retrofit2.Request.Builder) builder)
                        .addHeader("X-Request-Source", ExpenseModel.getInstance().getAuthKey())
                        .addHeader("X-Request-Medium", ExpenseModel.getInstance().getUuid())
                        .addHeader("X-Request-Pivot", ExpenseModel.getInstance().getUserId())
                        .addHeader("X-Request-ID", requestId)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("X-Request-Type", "0")
                        .addHeader("X-Request-Platform", "1");
            } else {
                com.meituan.android.common.locate.bletransmitter.Logger l = ExpenseModel.getInstance().getLogger();
                if (l != null) {
                    l.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> !(builder instanceof ?.Request.Builder)");
                }
            }
        } catch (Throwable e) {
            com.meituan.android.common.locate.bletransmitter.Logger l = ExpenseModel.getInstance().getLogger();
            if (l != null) {
                l.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> catch Throwable:" +
                        Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 主要逻辑线程
     */
    private void initThread() {
        // Creates the thread once and starts it only if it is not already alive; the handler is
        // made after start so the looper can be read.
        if (workerThread == null) {
            workerThread = new com.sankuai.meituan.mapfoundation.threadcenter.LooperThread("ble_transmitter_thread");
        }
        if (!workerThread.isAlive()) {
            workerThread.start();
            // The handler is created only when the thread is first started, and it dispatches
            // every state message to handleStateMessage.
            if (handler == null) {
                handler = new android.os.Handler(workerThread.getThreadLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        handleStateMessage(msg);
                    }
                };
            }
        }
    }

    /**
     * True only with a context, with the feature enabled in ExpenseModel, and with state 0, so a
     * running cycle cannot be started twice.
     */
    private boolean canStart() {
        if (context == null) {
            return false;
        }
        if (!ExpenseModel.getInstance().isEnabled()) {
            return false;
        }
        if (state == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * First step: confirms hardware support and that Bluetooth is on, then queues the fetch step.
     */
    public class CheckState implements TransmitState {

        public void notifyNext() {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void handleState(TransmitState lastState, Object param) {
            state = 1;
            // On an unsupported device state is left at 1, so start() keeps returning false until
            // stop() resets it.
            if (BeaconUtils.checkSupport(context) != 0) {
                Logger l = ExpenseModel.getInstance().getLogger();
                if (l != null) {
                    l.log("Transmitter::Low version or no hardware support");
                }
                return;
            }
            if (!BeaconUtils.isBluetoothOn(context)) {
                Logger l = ExpenseModel.getInstance().getLogger();
                if (l != null) {
                    l.log("Transmitter::Bluetooth switch is not turned on");
                }
                // Bluetooth off resets to idle, so the STATE_ON broadcast can start the cycle
                // again.
                state = 0;
                return;
            }
            notifyNext();
        }
    }

    /**
     * The result field is written and read only on the worker looper, because the fetch thread
     * hands its answer back through handler.post.
     */
    public class FetchState implements TransmitState {
        BeaconInfo result = null;

        public void sendResult() {
            android.os.Message m = android.os.Message.obtain();
            m.what = 3;
            m.obj = result;
            if (handler != null) {
                handler.sendMessage(m);
            }
        }

        @Override
        public void handleState(final TransmitState lastState, Object param) {
            state = 2;
            result = null;
            // With no network a null result goes to ReportState at once, which stops advertising
            // and schedules a new fetch.
            if (!NetworkUtil.isNetworkConnected(context)) {
                sendResult();
                Logger logger = ExpenseModel.getInstance().getLogger();
                if (logger != null) {
                    logger.log("Transmitter::network no connect");
                }
                ErrorCallback reporter = ExpenseModel.getInstance().getReporter();
                if (null != reporter) {
                    reporter.onError(2, "network no connect");
                }
                return;
            }
            // The blocking request runs on a separate thread so the looper can still handle stop()
            // and Bluetooth events meanwhile.
            Thread thread = com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter.newThread(new Runnable() {
                @Override
                public void run() {
                    final BeaconInfo info = fetchConfig(ExpenseModel.getInstance().getAppName(), ExpenseModel.getInstance().getUserId(),
                            ExpenseModel.getInstance().getUuid(), ExpenseModel.getInstance().getAuthKey());
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed fetch leaves result at the null set above, so
                                // ReportState gets null.
                                if (info != null) {
                                    result = info;
                                }
                                // Drops the reply if stop() ran while the request was in flight,
                                // since stop() cannot cancel this thread.
                                if (state == 2) {
                                    sendResult();
                                }
                            }
                        });
                    }
                }
            }, "ble_transmitter_get");
            thread.start();
        }
    }

    /**
     * Last step: advertises the fetched beacon and queues the next fetch.
     */
    public class ReportState implements TransmitState {

        public void scheduleNext() {
            if (handler != null) {
                // Clearing the queue first keeps exactly one fetch pending, whatever was queued
                // before.
                handler.removeCallbacksAndMessages(null);
                // This closes the loop: fetch, report, wait, fetch again.
                handler.sendEmptyMessageDelayed(2, ExpenseModel.getInstance().getRetryDelay());
            }
        }

        @Override
        public void handleState(TransmitState lastState, Object param) {
            state = 3;
            final BeaconData result = BeaconUtils.parseBeacon(param);
            // An unusable result stops any current advertising before deciding whether to retry.
            if (result == null) {
                // 1.传递的结果无效，则停止广播
                if (beaconScanner != null && beaconScanner.isRunning()) {
                    beaconScanner.stopScanning();
                }
            }
            // 2.没有网络，则挪到下一个周期
            if (result == null && !NetworkUtil.isNetworkConnected(context)) {
                scheduleNext();
                return;
            }
            // With the network up but no config, nothing is rescheduled. The cycle ends with state
            // left at 3, and start() refuses to run until stop() returns state to 0.
            if (result == null) {
                return;
            }
            // 3.创建广播管理者
            if (beaconScanner == null) {
                beaconScanner = new BeaconAdvertiser(context);
            }
            // 4.广播管理器如果在运行，则停止广播
            if (beaconScanner.isRunning()) {
                beaconScanner.stopScanning();
            }
            // 5.开始广播
            beaconScanner.startScanning(result);
            // 6.进入下一个周期
            scheduleNext();
        }
    }

    /**
     * Runs on the worker looper for every message; codes other than 1, 2 and 3 are ignored.
     */
    public boolean handleStateMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                checkState.handleState(null, 0);
                break;
            }
            case 2: {
                fetchState.handleState(checkState, 0);
                break;
            }
            case 3: {
                reportState.handleState(fetchState, msg.obj);
                break;
            }
        }
        return false;
    }

    /**
     * Returns false when canStart() refuses; otherwise queues the check step and returns true.
     */
    public boolean start() {
        if (!canStart()) {
            return false;
        }

        // Setting state here makes a second start() call return false before the check has run.
        state = 1;
        // 自检
        if (handler != null) {
            // Drops any queued step left from an earlier cycle before the new check is queued.
            handler.removeCallbacksAndMessages(null);
            // The check runs 10 seconds after start(), not at once.
            handler.sendEmptyMessageDelayed(1, 10 * 1000);
        }
        Logger logger = ExpenseModel.getInstance().getLogger();
        if (logger != null) {
            logger.log("Transmitter::start");
        }
        return true;
    }

    /**
     * Clears every queued step, so no further check, fetch or report runs from this cycle.
     */
    public boolean stop() {
        Logger logger = ExpenseModel.getInstance().getLogger();
        if (logger != null) {
            logger.log("Transmitter::stop");
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The advertiser is stopped only if a cycle had begun. State is reset to 0 in every case
        // so start() can run again.
        if (state != 0) {
            if (beaconScanner != null && beaconScanner.isRunning()) {
                beaconScanner.stopScanning();
            }
        }
        state = 0;
        return true;
    }

    /**
     * Returns null if building throws; fetchConfig then returns null and api stays unset.
     */
    protected Retrofit buildRetrofit() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .callFactory(com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory.create())
                    .addInterceptor(createHeaderInterceptor())
                    .build();
        } catch (Throwable t) {
            Logger l = ExpenseModel.getInstance().getLogger();
            if (l != null) {
                l.log("Transmitter::Retrofit init exception:" + t.getMessage());
            }
        }

        return retrofit;
    }

    /**
     * Every call made through the built api passes here, so each config request gets the identity
     * headers from addUserInfoToRequest.
     */
    private static Interceptor2 createHeaderInterceptor() {
        return new Interceptor2() {
            @Override
            public Response2 intercept(Chain chain) throws IOException {
                // The request is copied into a new builder because the original is not changed;
                // the copy with headers is what goes on down the chain.
                com.sankuai.meituan.retrofit2.Request.Builder builder = chain.getRequest().newBuilder();
                addUserInfoToRequest(builder);
                return chain.proceed(builder.build());
            }
        };
    }
}
