/*
 * Measures how long a touch input takes to get a response on native and MRN pages and reports that
 * duration. Each start call stores a RespondMetric under a key built from the input time and arms
 * a delayed message on a handler; the matching end call cancels that message, removes the record
 * and reports the elapsed uptime, while a message that fires first reports timeoutMs instead.
 * Starts are recorded only while the current page is enabled by remote config, which enterPage
 * decides either at once or at the first touch if the page name is not yet known. setConfig
 * supplies the global switch and the timeout, and recording and logging run on the handler's
 * looper.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.Logger;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.config.MetricsRemoteConfigManager;
import com.meituan.metrics.laggy.respond.model.MrnPageInfo;
import com.meituan.metrics.laggy.respond.model.RespondMetric;
import com.meituan.metrics.util.PageUtil;
import com.meituan.metrics.util.thread.ThreadManager;
import com.meituan.metrics.window.callback.TouchEventCallback;
import com.meituan.metrics.window.callback.WindowCallbackManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResponseMonitor extends BaseResponseMonitor {

    static String TAG = "Response";
    private static boolean enabled;
    /**
     * Serves both as the delay before a pending response counts as timed out and as the duration
     * then reported.
     */
    private static int timeoutMs = 3000;
    private static final ResponseMonitor INSTANCE = new ResponseMonitor();
    private WeakReference<Activity> activityRef; // 当前 activity 弱引用
    private String pageName = "";
    /**
     * Decides whether start calls record anything; end calls find no record when it was false.
     */
    private boolean pageEnabled; // 页面自适应开关
    /**
     * Keyed by computeKey, whose offset keeps native and MRN keys apart for the same input time.
     */
    private final Map<Integer, RespondMetric> responseRecords = new ConcurrentHashMap<>();
    private final Map<Integer, MrnPageInfo> mrnPageInfos = new ConcurrentHashMap<>(); // mrn 页面信息，进入 js 页面时记录
    private final Map<Integer, MrnPageInfo> jsPageInfos = new ConcurrentHashMap<>(); // js 页面信息
    /**
     * Timeout messages and report tasks both run on this looper, not the caller's thread.
     */
    private final Handler handler = new ResponseTimeoutHandler(ThreadManager.getInstance().getLooper());

    private ResponseMonitor() {
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public static ResponseMonitor getInstance() {
        return INSTANCE;
    }

    public static void setConfig(boolean enabled, int timeoutMs) {
        ResponseMonitor.enabled = enabled;
        ResponseMonitor.timeoutMs = timeoutMs;
    }

    /**
     * 切换页面时
     */
    public void enterPage(Activity activity) {
        // When no name is available yet, a touch callback below resolves it later.
        pageName = PageUtil.getPageName(activity, activity.getClass().getName());
        if (TextUtils.isEmpty(pageName)) {
            pageEnabled = false;
            WindowCallbackManager.getInstance().addTouchCallback(activity, new TouchEventCallback() {

                @Override
                public void onDispatchTouchEvent(Activity activity, MotionEvent event) {
                    // Resolves the name at most once; after it is set, later touches do nothing
                    // here.
                    if (TextUtils.isEmpty(pageName)) {
                        pageName = PageUtil.resolvePageName(activity, activity.getClass().getName());
                        pageEnabled = MetricsRemoteConfigManager.getInstance().isResponsePageEnabled(pageName);
                        Logger.getMetricsLogger().d(TAG, "dispatchTouchEvent", pageName, pageEnabled);
                    }
                }
            });
        } else {
            // 页面自适应策略
            pageEnabled = MetricsRemoteConfigManager.getInstance().isResponsePageEnabled(pageName);
            Logger.getMetricsLogger().d(TAG, "enterPage", pageName, pageEnabled);
        }
        // A weak reference lets the activity be collected; extras then come from a null activity.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPageEnter(Activity activity, int pageId) {
        // While disabled, pageName and pageEnabled keep the values of the last enabled page.
        if (!enabled) {
            return;
        }
        enterPage(activity);
    }

    @Override
    public void onNativeResponseStart(int pageId, long inputTime) {
        Logger.getMetricsLogger().d(TAG, "onNativeResponseStart", pageName, inputTime, pageEnabled);
        if (!pageEnabled) {
            return;
        }
        // Example: for an input time whose low 30 bits are 5000, the native key is 5000 + 65536 =
        // 70536.
        int key = computeKey(inputTime, 6);
        RespondMetric value = new RespondMetric(inputTime, pageName, "native");
        WeakReference<Activity> activityRef = this.activityRef;
        value.extras = PageUtil.getPageExtras(activityRef != null ? activityRef.get() : null, "response");
        responseRecords.put(key, value);
        // Scheduled after the put, so a firing timeout always finds the record unless an end call
        // took it.
        scheduleTimeout(key);
    }

    @Override
    public void onNativeResponseEnd(int pageId, long inputTime) {
        Logger.getMetricsLogger().d(TAG, "onNativeResponseEnd", pageName, inputTime);
        int key = computeKey(inputTime, 6);
        // An end with no matching record, because the page was disabled or the timeout already
        // reported, returns below.
        cancelTimeout(key);
        RespondMetric value = responseRecords.remove(key);
        if (value == null) {
            return;
        }
        // Elapsed time is measured with SystemClock.uptimeMillis, so the start time must use the
        // same clock.
        value.responseTime = SystemClock.uptimeMillis() - value.startTime;
        reportResponse(value);
    }

    @Override
    public void onJsPageEnter(int pageId, MrnPageInfo pageInfo) {
        Logger.getMetricsLogger().d(TAG, "onEnterJsPage", enabled, pageEnabled, pageInfo.getName());
        if (!enabled) {
            return;
        }
        // Saved per pageId so later JS starts on that page can attach MRN details.
        mrnPageInfos.put(pageId, pageInfo);
    }

    @Override
    public void onJsResponseStart(int pageId, long inputTime) {
        Logger.getMetricsLogger().d(TAG, "onJsResponseStart", pageName, inputTime, pageEnabled);
        if (!pageEnabled) {
            return;
        }
        // Example: for an input time whose low 30 bits are 5000, the MRN key is 5000 + 8192 =
        // 13192.
        int key = computeKey(inputTime, 3);
        RespondMetric value = new RespondMetric(inputTime, pageName, "mrn");
        WeakReference<Activity> activityRef = this.activityRef;
        value.extras = PageUtil.getPageExtras(activityRef != null ? activityRef.get() : null, "response");
        MrnPageInfo pageInfo = mrnPageInfos.get(pageId);
        if (pageInfo != null) {
            // Page extras may be null, so a map is created before the MRN fields are added.
            if (value.extras == null) {
                value.extras = new HashMap<>();
            }
            value.extras.put("mrn_name", pageInfo.getName());
            value.extras.put("mrn_biz", pageInfo.getBiz());
            value.extras.put("mrn_component", pageInfo.getComponent());
            value.extras.put("mrn_bundle_version", pageInfo.getBundleVersion());
        }
        responseRecords.put(key, value);
        scheduleTimeout(key);
    }

    @Override
    public void onJsResponseEnd(int pageId, long inputTime) {
        Logger.getMetricsLogger().d(TAG, "onJsResponseEnd", pageName, inputTime);
        int key = computeKey(inputTime, 3);
        cancelTimeout(key);
        RespondMetric newValue = responseRecords.remove(key);
        if (newValue == null) {
            return;
        }
        newValue.responseTime = SystemClock.uptimeMillis() - newValue.startTime;
        reportResponse(newValue);
    }

    private void onTimeout(int key) {
        // Runs on the handler thread; if an end call already removed the record, nothing is
        // reported.
        RespondMetric value = responseRecords.remove(key);
        if (value == null) {
            return;
        }
        value.responseTime = timeoutMs;
        reportResponse(value);
    }

    private void reportResponse(final RespondMetric metric) {
        // Null or invalid metrics are dropped without recording or logging.
        if (metric == null || !metric.isValid()) {
            return;
        }
        Logger.getMetricsLogger().d(TAG, "reportResponseAsync", metric);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 记录响应指标
                MetricsManager.getInstance().getMetricRecorder().record(metric);

                // Copying the extras keeps the techStack and pageName entries out of the metric's
                // own map.
                Map<String, Object> optional = metric.extras == null ? new HashMap<String, Object>() : new HashMap<>(metric.extras);
                optional.put("techStack", metric.techStack);
                optional.put("pageName", metric.pageName);

                Log.Builder builder = new Log.Builder("")
                        .value(metric.responseTime)
                        .tag("metricx.response.duration")
                        .reportChannel("m0")
                        .lv4LocalStatus(true);

                builder.optional(optional);
                Babel.log(builder.build());
            }
        });
    }

    /**
     * Pending timeout messages are not removed; when they fire they find no record and report
     * nothing.
     */
    public void clearRecords() {
        responseRecords.clear();
        mrnPageInfos.clear();
        jsPageInfos.clear();
    }

    static class ResponseTimeoutHandler extends Handler {

        private ResponseTimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.getMetricsLogger().d(TAG, "ResponseTimeoutHandler", msg.what);
            // msg.what holds the key set in scheduleTimeout.
            getInstance().onTimeout(msg.what);
        }
    }

    // 超时未结束的响应按超时时长上报
    private void scheduleTimeout(int key) {
        Message message = Message.obtain(handler);
        // Using the key as what lets removeMessages(key) cancel it; a repeated key overwrites the
        // record, and one cancel removes both messages.
        message.what = key;
        handler.sendMessageDelayed(message, timeoutMs);
    }

    private void cancelTimeout(int key) {
        handler.removeMessages(key);
    }

    /**
     * Keeps the low 30 bits of the time and adds 1 << (10 + shift): 65536 for native (shift 6),
     * 8192 for MRN (shift 3); the largest sum, 1073741823 + 65536, still fits in a positive int.
     */
    private int computeKey(long ts, int shift) {
        // 取时间的低 30 位，再按技术栈加上不同的偏移
        return (int) (ts & 0x3FFFFFFF) + (1 << 10 << shift);
    }
}
