/*
 * Samples the frame rate of a React Native page through Choreographer frame callbacks and reports
 * a per-page record when tracing stops. startTracing registers an FpsRecord, attaches the idle
 * listener to the bridge and UI manager, and posts this callback. doFrame then re-posts itself
 * each frame, updates the running rate from the first and last frame times, and lowers each
 * recording record's fps to it. stopTracing detaches the listeners, finishes the page's record and
 * reports it if valid, then resets the counters, which are shared by every traced page.
 */
package com.meituan.metrics.rn;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.ChoreographerCompat;
import com.facebook.react.uimanager.UIManagerModule;
import com.meituan.metrics.cache.MetricsCacheManager;
import com.meituan.metrics.sampler.fps.FpsObserver;
import com.meituan.metrics.sampler.fps.FpsRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * - 这里的 {@link ChoreographerCompat.FrameCallback} 和 frame callback 机制, 是 RN 页面的 FPS, 我们会采样并上报.
 */
public class RnFpsSampler extends ChoreographerCompat.FrameCallback implements FpsObserver {

    private double fps;
    private final UIManagerModule uiManager;
    private final IdleDebugListener idleListener;
    /**
     * Keyed by page name, so a second startTracing for the same page replaces its record.
     */
    private Map<String, FpsRecord> records = new ConcurrentHashMap<>();
    private long startTime;
    private int frameCount;

    private ChoreographerCompat choreographer;

    /**
     * -1 marks that no frame has been seen since the last reset.
     */
    private long firstFrameTime = -1;
    private long lastFrameTime = -1;
    private boolean paused = false;

    private ReactContext reactContext;

    private int callbackCount = 0;
    private int slowFrameCount = 0;

    public RnFpsSampler(ReactContext context) {
        this.uiManager = context.getNativeModule(UIManagerModule.class);
        this.idleListener = new IdleDebugListener();
        choreographer = ChoreographerCompat.getInstance();
        reactContext = context;
    }

    @Override
    public double getFps() {
        return fps;
    }

    @Override
    public void startTracing( String pageName) {

        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        FpsRecord record = new FpsRecord("custom", pageName);
        record.recording = true;
        record.startTime = startTime;
        record.frameCount = frameCount;
        records.put(pageName, record);
        paused = false;
        reactContext.getCatalystInstance().addBridgeIdleDebugListener(idleListener);
        uiManager.setViewHierarchyUpdateDebugListener(idleListener);

        if (choreographer == null) {
            return;
        }
        choreographer.postFrameCallback(this);
    }

    @Override
    public void stopTracing(String pageName, Map<String, Object> extras) {

        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        if (choreographer != null) {
            choreographer.removeFrameCallback(this);
        }

        paused = true;
        reactContext.getCatalystInstance().removeBridgeIdleDebugListener(idleListener);
        uiManager.setViewHierarchyUpdateDebugListener(null);

        FpsRecord record = records.get(pageName);
        if (record != null) {
            // Passes the span between the first and last frame in nanoseconds and the number of
            // frame intervals.
            record.finish(lastFrameTime - firstFrameTime, getSlowFrameCount());
            record.recording = false;
            if (record.isValid()) {
                record.extras = extras;
                MetricsCacheManager.getInstance().report(record);
            }
            records.remove(pageName);
        }
        reset();
    }

    public void reset() {
        startTime = 0;
        frameCount = 0;
        fps = 0;
        if (choreographer != null) {
            choreographer.removeFrameCallback(this);
        }
        firstFrameTime = -1;
        lastFrameTime = -1;
        callbackCount = 0;
        slowFrameCount = 0;
    }

    @Override
    public void doFrame(long frameStartTime) {
        if (paused) {
            return;
        }

        if (firstFrameTime == -1) {
            firstFrameTime = frameStartTime;
        }

        long lastFrameDateTime = lastFrameTime;
        lastFrameTime = frameStartTime;

        // The previous frame time is read before it is overwritten so the listener can judge the
        // gap between consecutive frames; on the first frame it is still -1.
        if (idleListener.isSlowFrame(lastFrameDateTime, frameStartTime)) {
            slowFrameCount++;
        }

        callbackCount++;

        fps = calculateFps();
        // FPS 上限为 60
        if (fps >= 60.0) {
            fps = 60.0;
        }

        // Only ever lowers a record's rate, so each record keeps the smallest positive rate seen
        // while it was recording.
        for (FpsRecord record : records.values()) {
            if (record != null && record.recording && fps > 0 && record.fps > fps) {
                record.fps = fps;
            }
        }

        // A frame callback runs once, so it re-posts itself to keep sampling until stopTracing or
        // reset removes it.
        choreographer.postFrameCallback(this);
    }

    /**
     * Intervals per second: with callbackCount 61, the first frame at 0 and the last at
     * 1,000,000,000 ns, 60 intervals over one second give 60.0; it returns 0 until two distinct
     * frame times exist.
     */
    public double calculateFps() {
        if (lastFrameTime <= firstFrameTime) {
            return 0;
        }
        return getSlowFrameCount() * 1E09 / (lastFrameTime - firstFrameTime);
    }

    public int getSlowFrameCount() {
        // Counts the intervals between callbacks, one fewer than the callbacks seen.
        return callbackCount - 1;
    }

    @Override
    public void onHostDestroy() {
    }

    @Override
    public void onObjectEvent(Object host) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }
}
