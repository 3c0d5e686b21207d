/*
 * Measures frame rate per page. A FrameMonitor callback (FrameTicker) adds every frame to running
 * totals and to a one-second FPS figure. FpsRecord and ScrollFpsSampler objects snapshot those
 * totals to produce page, scroll, scroll-N and named custom values. Lifecycle calls (onPageEnter,
 * onFragmentEnter, onPageExit, onActivityPaused and onActivityStopped) create, end and report
 * these samplers, and a record is reported only when isScrollValid() holds. Scroll phases come
 * from pairing a decor-view scroll listener, which only counts after the first ACTION_MOVE touch,
 * with the frame callback. During a scroll, per-frame intervals reach the samplers as messages on
 * frameHandler.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.common.metricx.utils.Logger;
import com.meituan.metrics.FrameMonitor;
import com.meituan.metrics.FrameMonitor.FrameCallback;
import com.meituan.metrics.cache.MetricsCacheManager;
import com.meituan.metrics.util.thread.ThreadManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class FpsSamplerImpl implements FpsObserver {

    private static final String TAG_FPS = "metrics FpsSampler";

    /**
     * Refresh rate of the default display in whole Hz, shared by all instances. It stays 60 until
     * updateRefreshRate reads a display. New samplers take it at creation, and the one-second FPS
     * is capped at it.
     */
    private static int refreshRate = 60;

    // 页面FPS
    private FpsRecord pageSampler;

    // 滑动FPS
    private FpsRecord scrollSampler;

    // 滑动FPS（scroll-N）
    private ScrollFpsSampler scrollNSampler;

    /**
     * Stops frameCallback from being registered with FrameMonitor twice. reset() clears it and
     * unregisters, so the next enabled onPageEnter registers again.
     */
    private boolean callbackRegistered;

    private final FrameCallback frameCallback = new FrameTicker();

    /**
     * Time of the previous frame. 0 means no frame has been seen yet, so the first doFrame only
     * stores the time and adds no interval.
     */
    private long lastFrameNanos = 0L;

    /**
     * Custom samplers keyed by caller name. Starting the same name again replaces the running
     * record without reporting it.
     */
    private final Map<String, FpsRecord> customSamplers = new ConcurrentHashMap<>();

    // 全局帧率的统计
    private long windowStart;
    /**
     * Frames counted in the current one-second window. Neither the frame that opens the window nor
     * the frame that closes it is counted.
     */
    private int frameCount;
    // 全局FPS
    private double fps;

    /**
     * One second in nanoseconds (1_000_000_000), the length of each FPS window.
     */
    private final long windowNanos;

    /**
     * Running totals since the last reset(). Samplers store these values when they start and are
     * handed the current values when they finish or add a segment.
     */
    private long totalFrameNanos;
    private int totalFrames;

    /**
     * Runs on the looper of the handler passed to the constructor. Messages with what=1 carry a
     * scroll-frame interval. Scroll start/stop tasks and FrameMetrics callbacks are also delivered
     * here.
     */
    private final Handler frameHandler;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Volatile because the listener registration tasks write it and lifecycle callbacks read it.
     */
    private volatile boolean scrollListening;

    /**
     * Set by ScrollChangeListener and cleared by the next doFrame, so each frame learns whether
     * any scroll happened since the previous frame.
     */
    private volatile boolean scrollChanged = false;
    /**
     * False while consecutive frames keep seeing scroll changes. Moving from busy back to idle
     * posts scrollStopTask, and a scroll change while idle posts scrollStartTask.
     */
    private boolean frameIdle = true;

    private String pageName;
    /**
     * True while a scroll phase was opened by onActivityStopped rather than by the user. Each
     * frame is then forwarded with type 2, even if no scroll changed.
     */
    private boolean scrollForced;
    private volatile boolean scrolling;
    /**
     * Whether a Display could be read. onPageEnter retries updateRefreshRate until this is true.
     */
    private boolean displayReady;

    /**
     * Typed Object. Every cast is preceded by an instanceof check, and every use runs on Android N
     * or later.
     */
    private Object frameMetricsListener;
    /**
     * Deferred attach of the FrameMetrics listener. setupFrameMetrics builds it, and the first
     * startScroll submits it once and clears it.
     */
    private Callable<Void> frameMetricsTask = null;
    /**
     * Set by the first ACTION_MOVE that activityCallback sees. Until then ScrollChangeListener
     * ignores scroll changes, so a scroll with no drag gesture never starts a scroll phase.
     */
    private boolean userScrolled = false;

    /**
     * Builds a Handler on the given handler's looper that passes what=1 messages to
     * handleFrameMessage, then reads the refresh rate. On Android 4.2 and later it also re-reads
     * the rate whenever the default display changes, with those callbacks delivered on the handler
     * that was passed in.
     */
    public FpsSamplerImpl(Handler frameHandler) {

        this.windowNanos = TimeUnit.NANOSECONDS.convert(1000L, TimeUnit.MILLISECONDS);
        this.frameHandler = new Handler(frameHandler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    handleFrameMessage(msg.arg1, msg.arg2, msg.obj);
                }
            }
        };

        scrollListener = new ScrollChangeListener();

        displayReady = updateRefreshRate();
        // DisplayManager needs API 17, so on older devices a rate change after construction is not
        // picked up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return;
        else {
            DisplayManager displayManager = (DisplayManager) (com.meituan.metrics.Metrics.getInstance().getContext().getSystemService(Context.DISPLAY_SERVICE));
            displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
                                                       @Override
                                                       public void onDisplayAdded(int displayId) {

                                                       }

                                                       @Override
                                                       public void onDisplayChanged(int displayId) {
                                                           if (displayId == Display.DEFAULT_DISPLAY) {
                                                               updateRefreshRate();
                                                           }
                                                       }

                                                       @Override
                                                       public void onDisplayRemoved(int displayId) {

                                                       }
                                                   }
                    , frameHandler
            );
        }
    }


    private static Display display;


    /**
     * Caches the default Display in the static field on first success, then compares its rounded
     * rate with refreshRate. For example, 59.94 Hz rounds to 60 and changes nothing, while 90.0
     * calls onRefreshRateChanged(90) before storing 90. Returns true once a display is available.
     * Any exception, or a missing WindowManager or display, returns false.
     */
    private boolean updateRefreshRate() {
        try {
            if (display == null) {
                WindowManager wm = (WindowManager) (com.meituan.metrics.Metrics.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE));
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    if (display != null) {
                        FpsSamplerImpl.display = display;
                    }
                }
            }

            Display disp = display;
            if (disp != null) {
                int rr = Math.round(disp.getRefreshRate());
                if (rr != refreshRate) {
                    // The samplers are told the new rate before the shared field changes. Only the
                    // scroll and scroll-N samplers are notified here.
                    onRefreshRateChanged(rr);
                    refreshRate = rr;
                }
                return true;
            }
        } catch (Throwable e) {
            // ignored
        }
        return false;
    }

    private void onRefreshRateChanged(int rr) {
        Logger.getMetricsLogger().d(TAG_FPS, "onRefreshRateChanged", rr);
        if (scrollNSampler != null) {
            scrollNSampler.setRefreshRate(rr);
        }
        if (scrollSampler != null) {
            scrollSampler.setRefreshRate(rr);
        }
    }

    /**
     * Moves the scroll samplers from state 1 to state 2 and detaches the scroll listener through
     * ThreadManager. Nothing is reported until finishSampling.
     */
    public void onActivityPaused(final Activity activity) {
        if (scrollListening) {
            ThreadManager.getInstance().submit(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    unregisterScrollListener(activity);
                    return null;
                }
            });
        }
        endSampler(scrollSampler);
        endSampler(scrollNSampler);
    }

    @Override
    public void onPageEnter(final Activity activity) {

        if (!displayReady) {
            displayReady = updateRefreshRate();
        }

        // With FPS off for this activity, all counters are zeroed and the frame callback is
        // unregistered. A later enabled page therefore starts from fresh totals.
        if (!com.meituan.metrics.config.MetricsConfig.getInstance().isFpsEnabled(com.meituan.metrics.util.PageUtils.getActivityName(activity))) {
            reset();
            scrollSampler = null;
            scrolling = false;
            return;
        }

        if (!callbackRegistered) {
            FrameMonitor.getInstance().register(frameCallback);
            callbackRegistered = true;
        }

        pageName = com.meituan.metrics.util.PageUtils.findPageName(activity, UserActionsProvider.getInstance().getLastResumeActivityName());
        Logger.getMetricsLogger().d(TAG_FPS, "pageEnter", pageName, activity);
        // With no page name yet, sampling is deferred. activityCallback resolves the name on the
        // next touch event and starts sampling then.
        if (activity != null && TextUtils.isEmpty(pageName)) {
            ThreadManager.getInstance().submit(new Callable<Void>() {

                @Override
                public Void call() {
                    registerActivityCallback(activity);
                    return null;
                }
            });
        } else {
            startSampling(activity, pageName);
        }
    }

    /**
     * Order matters: the page sampler snapshots the current totals, the FrameMetrics task is
     * prepared but not run, and the scroll samplers are created idle until a scroll phase starts.
     */
    private void startSampling(final Activity activity, String pageName) {
        if (com.meituan.metrics.config.FpsConfig.getInstance().isPageFpsEnabled(pageName)) {
            createPageSampler(pageName);
        }

        setupFrameMetrics(activity, pageName);
        initScrollSampler(activity, pageName);
    }

    /**
     * Only on Android N and later, and only when scroll-N is enabled, does this store a task that
     * attaches a new FrameMetricsListener to the activity window. With no window, nothing is
     * stored.
     */
    private void setupFrameMetrics(final Activity activity, String pageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (com.meituan.metrics.config.FpsConfig.getInstance().isScrollNFpsEnabled(pageName)) {
                final Window window = getActivityWindow(activity);
                if (window == null) {
                    return;
                }
                frameMetricsTask = new Callable<Void>() {

                    @Override
                    public Void call() {
                        if (frameMetricsListener instanceof FrameMetricsListener) {
                            ((FrameMetricsListener) frameMetricsListener).cancelFrameMetrics();
                        }
                        frameMetricsListener = new FrameMetricsListener(window);
                        // Metrics are delivered on frameHandler. Any listener held in the field is
                        // removed first, so no more than one attached listener is tracked there.
                        window.addOnFrameMetricsAvailableListener((Window.OnFrameMetricsAvailableListener) frameMetricsListener, frameHandler);
                        return null;
                    }
                };
            }
        }
    }

    private void initScrollSampler(final Activity activity, String pageName) {

        // The scroll flag and the scroll-N flag are independent. Either one is enough to register
        // the touch callback and the scroll listener.
        boolean scrollSamplerOpen = com.meituan.metrics.config.FpsConfig.getInstance().isScrollFpsEnabled(pageName);

        boolean scroll2Open = com.meituan.metrics.config.FpsConfig.getInstance().isScrollNFpsEnabled(pageName);
        Logger.getMetricsLogger().d(TAG_FPS, "initScrollSampler", this.pageName, activity, scrollSamplerOpen, scroll2Open);
        if (scrollSamplerOpen) {
            createScrollSampler(pageName);
        }
        if (scroll2Open) {
            createScrollNSampler(activity, pageName);
        }
        if (scrollSamplerOpen || scroll2Open) {
            ThreadManager.getInstance().submit(new Callable<Void>() {

                @Override
                public Void call() {
                    // The touch callback must be registered, because only it sets userScrolled,
                    // and without that ScrollChangeListener never starts a scroll phase.
                    registerActivityCallback(activity);
                    registerScrollListener(activity);
                    return null;
                }
            });
        }
    }

    private void createScrollSampler(String pageName) {
        scrollSampler = new FpsRecord("scroll", pageName, refreshRate);
        scrollSampler.setPageState(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageState());
        scrollSampler.setPageInfo(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageInfo());
    }

    private void createScrollNSampler(Activity activity, String pageName) {
        scrollNSampler = new ScrollFpsSampler("scroll-N", pageName, refreshRate, activity);
        scrollNSampler.setPageState(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageState());
        scrollNSampler.setPageInfo(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageInfo());
    }

    private void registerScrollListener(Activity activity) {
        Window window = getActivityWindow(activity);
        if (window == null) {
            return;
        }
        try {
            // Listens on the decor view's tree, so a scroll of any view in the window sets
            // scrollChanged. scrollListening lets pause and stop detach it.
            window.getDecorView().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            scrollListening = true;
        } catch (Exception e) {
            Logger.getMetricsLogger().et(TAG_FPS, "register global scroll listener failed", e);
        }
    }

    private void registerActivityCallback(Activity activity) {
        com.meituan.metrics.window.callback.WindowCallbackManager.getInstance().register(activity, activityCallback);
    }

    /**
     * Runs for every motion event of a registered activity. ACTION_MOVE arms scroll detection.
     * While pageName is empty, each event tries to resolve it and start sampling, so sampling
     * starts on the first event that yields a name.
     */
    private final com.meituan.metrics.window.callback.MotionEventCallback activityCallback = new com.meituan.metrics.window.callback.MotionEventCallback() {
        @Override
        public void onMotionEvent(Activity activity, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                userScrolled = true;
            }
            if (TextUtils.isEmpty(pageName)) {
                pageName = com.meituan.metrics.util.PageUtils.getPageName(activity, UserActionsProvider.getInstance().getLastResumeActivityName());
                startSampling(activity, pageName);
            }
        }
    };

    @Override
    public void onPageExit(final Activity activity) {
        userScrolled = false;
        pageName = null;
        // Reports against the page held by PageLifecycle before it is cleared. finishSampling
        // looks up the page name for config and tags from the activity again, because the field
        // was just nulled.
        finishSampling(activity, com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getCurrentPage());

        com.meituan.metrics.lifecycle.PageLifecycle.getInstance().clearCurrentPage();

        ThreadManager.getInstance().submit(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                unregisterScrollListener(activity);
                // The FrameMetrics listener is removed along with the scroll listener. A later
                // scroll on a new page attaches a fresh one through frameMetricsTask.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && frameMetricsListener != null) {
                    if (!(frameMetricsListener instanceof FrameMetricsListener)) {
                        return null;
                    }
                    ((FrameMetricsListener) frameMetricsListener).cancelFrameMetrics();
                    frameMetricsListener = null;
                }
                return null;
            }
        });
    }

    private void unregisterScrollListener(Activity activity) {
        // A null activity has no window, so there is nothing to detach. Failures are only logged.
        Window window = getActivityWindow(activity);
        if (window == null) {
            return;
        }

        try {
            View decorView = window.getDecorView();
            decorView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListening = false;
        } catch (Exception e) {
            Logger.getMetricsLogger().i(TAG_FPS, "unregister global scroll listener failed", e);
        }
    }

    /**
     * Treats a platform or support-library fragment as a page inside its activity. Other objects
     * are ignored.
     */
    @Override
    public void onFragmentEnter(final Object fragment) {
        if (fragment instanceof Fragment || fragment instanceof android.support.v4.app.Fragment) {
            Activity activity = null;
            if (fragment instanceof Fragment) {
                activity = ((Fragment) fragment).getActivity();
            } else if (fragment instanceof android.support.v4.app.Fragment) {
                activity = ((android.support.v4.app.Fragment) fragment).getActivity();
            }
            // Without an activity, the fragment is only recorded as the current page and no
            // sampling starts.
            if (activity == null) {
                if (fragment instanceof Fragment || fragment instanceof android.support.v4.app.Fragment) {
                    com.meituan.metrics.lifecycle.PageLifecycle.getInstance().setCurrentPage(fragment);
                }
                return;
            }
            // Nothing restarts when the same fragment re-enters or when it is the first page.
            // Otherwise the previous page has already been reported, and sampling restarts for
            // this fragment.
            if (!switchPage(fragment, activity)) {
                return;
            }
            final Activity finalActivity = activity;
            ThreadManager.getInstance().submit(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    unregisterScrollListener(finalActivity);
                    return null;
                }
            });
            com.meituan.metrics.lifecycle.PageLifecycle.getInstance().setCurrentPage(fragment);
            onPageEnter(activity);
        }
    }

    /**
     * Returns true only when a different fragment replaces an existing current page, after
     * finishing and reporting the old one. On the first call it records the fragment and returns
     * false.
     */
    private boolean switchPage(Object fragment, Activity activity) {
        Object receiver = com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getCurrentPage();
        if (receiver == fragment) {
            return false;
        }
        if (receiver == null) {
            // 第一次
            com.meituan.metrics.lifecycle.PageLifecycle.getInstance().setCurrentPage(fragment);
            return false;
        }
        finishSampling(activity, receiver);
        return true;
    }

    /**
     * Caps running samplers at the last one-second FPS. For example, an fpsValue of 62 with fps 58
     * becomes 58. The scroll sampler is capped only during a scroll phase, and scroll-N is not
     * touched.
     */
    @Override
    public void clampFpsValues() {
        if (fps <= 0) {
            // 0 means FPS calculation is not ready
            return;
        }

        if (pageSampler != null && pageSampler.sampling) {
            if (pageSampler.fpsValue > fps) {
                pageSampler.fpsValue = fps;
            }
        }

        if (scrollSampler != null && scrolling && scrollSampler.sampling) {
            if (scrollSampler.fpsValue > fps) {
                scrollSampler.fpsValue = fps;
            }
        }

        for (final FpsRecord customSampler : customSamplers.values()) {
            if (customSampler != null && customSampler.sampling) {
                if (customSampler.fpsValue > fps && fps > 0) {
                    customSampler.fpsValue = fps;
                }
            }
        }
    }

    @Override
    public double getFps() {
        return fps;
    }

    public boolean isFrameBusy() {
        return !frameIdle;
    }

    /**
     * Starts immediately, from the current totals. finishSampling later hands in the totals at
     * exit, so the value covers the whole stay on the page.
     */
    private void createPageSampler(String pageName) {
        pageSampler = new FpsRecord("page", pageName, refreshRate);
        pageSampler.sampling = true;
        pageSampler.startNanos = totalFrameNanos;
        pageSampler.startFrames = totalFrames;
        pageSampler.setPageInfo(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageInfo());
        pageSampler.setPageState(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageState());
    }

    /**
     * Reports each enabled sampler that passes isScrollValid(), then nulls it, so a second call
     * for the same page reports nothing again. Config is checked per page name, so a sampler whose
     * type is disabled for this name is neither reported nor cleared.
     */
    private void finishSampling(final Activity activity, Object receiver) {
        String pageName = com.meituan.metrics.util.PageUtils.getPageName(activity, UserActionsProvider.getInstance().getLastResumeActivityName());

        if (com.meituan.metrics.config.FpsConfig.getInstance().isPageFpsEnabled(pageName)) {
            if (pageSampler != null) {
                pageSampler.finish(totalFrameNanos, totalFrames);
                pageSampler.sampling = false;
                if (pageSampler.isScrollValid()) {
                    pageSampler.tags = com.meituan.metrics.util.PageUtils.getPageTags(activity, receiver, "fps_page");
                    reportSampler(pageSampler);
                }
                pageSampler = null;
            }
        }
        // A scroll still in progress is closed first, so its last segment is added before the
        // scroll sampler completes. A forced scroll goes through onScrollEnded, which also clears
        // scrollForced.
        if (scrolling) {
            Logger.getMetricsLogger().d(TAG_FPS, "stopScroll force");
            if (scrollForced) {
                onScrollEnded(activity);
            } else {
                stopScroll(totalFrameNanos, totalFrames);
            }

        }
        scrolling = false;

        if (com.meituan.metrics.config.FpsConfig.getInstance().isScrollFpsEnabled(pageName)) {
            if (scrollSampler != null) {
                scrollSampler.sampling = false;
                scrollSampler.complete();
                if (scrollSampler.isScrollValid()) {
                    scrollSampler.tags = com.meituan.metrics.util.PageUtils.getPageTags(activity, receiver, "fps_scroll");
                    reportSampler(scrollSampler);
                }
                scrollSampler = null;
            }
        }


        if (com.meituan.metrics.config.FpsConfig.getInstance().isScrollNFpsEnabled(pageName)) {
            if (scrollNSampler != null) {
                scrollNSampler.computeScrollHitchRatio();
                if (scrollNSampler.isScrollValid()) {
                    scrollNSampler.tags = com.meituan.metrics.util.PageUtils.getPageTags(activity, receiver, "fps_scroll");
                    // getPageTags may return null. A fresh map makes sure techStack can always be
                    // added.
                    if (scrollNSampler.tags == null) {
                        scrollNSampler.tags = new HashMap<>();
                    }
                    scrollNSampler.tags.put("techStack", com.meituan.metrics.util.PageUtils.getTechStack(activity));

                    reportSampler(scrollNSampler);
                }
                scrollNSampler = null;
            }
        }
    }

    /**
     * Posted when frames go from busy to idle. It stops only a scroll in progress that still has a
     * sampler in state 1, so it leaves a forced scroll on ended samplers alone.
     */
    private Runnable scrollStopTask() {
        return new Runnable() {

            @Override
            public void run() {
                if (scrolling && hasRunningSampler()) {
                    stopScroll(totalFrameNanos, totalFrames);
                }
            }
        };
    }

    /**
     * Posted by the scroll listener while frames are idle. It starts a phase only if none is
     * active and a sampler is still running.
     */
    private Runnable scrollStartTask() {
        return new Runnable() {

            @Override
            public void run() {
                if (!scrolling && hasRunningSampler()) {
                    startScroll(totalFrameNanos, totalFrames);
                }
            }
        };
    }

    /**
     * Ends the scroll samplers and forces a scroll phase. Every later frame is then forwarded with
     * type 2, which only samplers in state 2 count.
     */
    public void onActivityStopped(final Activity activity) {
        if (scrollSampler == null && scrollNSampler == null) {
            return;
        }

        if (scrollListening) {
            ThreadManager.getInstance().submit(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    unregisterScrollListener(activity);
                    return null;
                }
            });

        }

        if (hasRunningSampler()) {
            endSampler(scrollSampler);
            endSampler(scrollNSampler);
        }

        // 防止两次调用
        if (scrollForced && scrolling) {
            return;
        }
        // 强制开启
        startScroll(totalFrameNanos, totalFrames);
        // doFrame now forwards every frame even without scroll changes, until onScrollEnded or
        // finishSampling ends the phase.
        scrollForced = true;
    }


    /**
     * Only a running sampler (state 1) is marked ended and moved to state 2. Null or other states
     * are left as they are, so repeated calls change nothing.
     */
    private void endSampler(FpsRecord sampler) {
        if (sampler == null) {
            return;
        }
        if (sampler.state == 1) {
            sampler.markEnded();
            sampler.state = 2;
        }
    }

    private boolean hasRunningSampler() {
        if (scrollSampler != null && scrollSampler.state == 1) {
            return true;
        }
        if (scrollNSampler != null && scrollNSampler.state == 1) {
            return true;
        }
        return false;
    }

    /**
     * Stops only a forced scroll. It always clears scrollForced, so the next onActivityStopped can
     * force again.
     */
    public void onScrollEnded(Activity activity) {
        if (scrolling && scrollForced) {
            stopScroll(totalFrameNanos, totalFrames);
        }
        // 滑动结束，复位强制结束
        scrollForced = false;
    }

    /**
     * The first scroll phase of a page also submits the pending FrameMetrics attach. The scroll
     * sampler stores the current totals so that stopScroll can add the segment between the two
     * points.
     */
    private void startScroll(long currentNanos, int currentFrames) {
        Logger.getMetricsLogger().d(TAG_FPS, "startScroll");
        // 开始滑动时才注册 FrameMetrics 监听
        if (frameMetricsTask != null) {
            ThreadManager.getInstance().submit(frameMetricsTask);
            frameMetricsTask = null;
        }
        scrolling = true;
        if (scrollSampler != null) {
            scrollSampler.sampling = true;
            scrollSampler.startNanos = currentNanos;
            scrollSampler.startFrames = currentFrames;
        }

        if (scrollNSampler != null) {
            scrollNSampler.sampling = true;
        }
    }

    /**
     * Each stop adds one segment from the totals stored at start to the current ones. For example,
     * a start at 10 frames and 1.0 s and a stop at 40 frames and 1.5 s add 30 frames over 0.5 s.
     */
    private void stopScroll(long currentNanos, int currentFrames) {
        Logger.getMetricsLogger().d(TAG_FPS, "stopScroll", currentNanos, currentFrames);
        scrolling = false;
        if (scrollSampler != null) {
            scrollSampler.addSegment(currentNanos, currentFrames);
            scrollSampler.sampling = false;
        }

        if (scrollNSampler != null) {
            scrollNSampler.sampling = false;
        }
    }

    /**
     * An empty or null name is ignored. The record snapshots the current totals and is capped by
     * clampFpsValues while it runs.
     */
    @Override
    public void startCustomSampler(String name) {
        if (!TextUtils.isEmpty(name)) {
            FpsRecord recorder = new FpsRecord("custom", name, refreshRate);
            recorder.sampling = true;
            recorder.startNanos = totalFrameNanos;
            recorder.startFrames = totalFrames;
            recorder.setPageState(com.meituan.metrics.lifecycle.PageLifecycle.getInstance().getPageState());
            customSamplers.put(name, recorder);
        }
    }

    /**
     * An unknown name does nothing. The record is removed whether or not it is reported, and the
     * caller's tags are attached only when it is reported.
     */
    @Override
    public void endCustomSampler(String name, Map<String, Object> tags) {
        if (!TextUtils.isEmpty(name)) {
            FpsRecord recorder = customSamplers.get(name);
            if (recorder != null) {
                recorder.finish(totalFrameNanos, totalFrames);
                recorder.sampling = false;
                if (recorder.isScrollValid()) {
                    recorder.tags = tags;
                    reportSampler(recorder);
                }
                customSamplers.remove(name);
            }
        }
    }

    /**
     * Turns arg1 back into nanoseconds. With no obj it already is nanoseconds; with obj it is
     * milliseconds, for example 3000 becomes 3_000_000_000. The type is 1 for a user scroll and 2
     * for a forced one, and a sampler counts the frame only when its state equals the type.
     */
    private void handleFrameMessage(int interval, int type, Object extra) {
        long intervalNano = interval;
        if (extra != null) {
            intervalNano = (long) (interval * 1e6f);
        }

        if (scrollSampler != null) {
            if (scrollSampler.state == type /* Only count on current sampling interval*/) {
                scrollSampler.onScrollFrame(intervalNano);
            }
        }

        if (scrollNSampler != null) {
            if (scrollNSampler.state == type /* Only count on current sampling interval*/) {
                scrollNSampler.onScrollFrame(intervalNano);
            }
        }
    }

    /**
     * Zeroes every counter and detaches the frame and FrameMetrics callbacks. Samplers still in
     * progress keep their old start snapshots, which no longer match the zeroed totals.
     */
    public void reset() {
        Logger.getMetricsLogger().dt(TAG_FPS, "reset=============");
        lastFrameNanos = 0L;
        windowStart = 0L;
        frameCount = 0;
        fps = 0.0;
        totalFrameNanos = 0;
        totalFrames = 0;
        callbackRegistered = false;
        FrameMonitor.getInstance().unregister(frameCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && frameMetricsListener != null
                && frameMetricsListener instanceof FrameMetricsListener) {
            ((FrameMetricsListener) frameMetricsListener).cancelFrameMetrics();
        }
    }

    private void reportSampler(final FpsRecord record) {
        // Reporting is handed to ThreadManager, so the caller never waits on MetricsCacheManager.
        ThreadManager.getInstance().execute(new com.meituan.metrics.util.thread.Task() {

            @Override
            public void runTask() {
                Logger.getMetricsLogger().d(TAG_FPS, record.getName(), record.getValue());
                MetricsCacheManager.getInstance().report(record);
            }
        });
    }

    private Window getActivityWindow(Activity activity) {
        if (activity == null) {
            return null;
        }

        return activity.getWindow();
    }

    /**
     * Called for each frame once registered with FrameMonitor. It keeps the running totals and the
     * scroll busy/idle state, and forwards scroll frames to frameHandler.
     */
    class FrameTicker implements FrameCallback {

        @Override
        public void doFrame(long currentNanos) {

            if (lastFrameNanos > 0L) {
                // A local copy keeps this frame's scroll state after the shared flag is cleared
                // for the next frame.
                boolean scrollChanged = FpsSamplerImpl.this.scrollChanged;
                if (FpsSamplerImpl.this.scrollChanged) {
                    // 滑动中
                    FpsSamplerImpl.this.scrollChanged = false;
                    frameIdle = false;

                } else {
                    // 进入空闲
                    if (!frameIdle) {
                        // 停止滑动
                        frameHandler.post(scrollStopTask());
                    }
                    frameIdle = true;
                }
                // Only intervals between two seen frames are added. After a reset the first frame
                // restarts the chain.
                long passedNanos = currentNanos - lastFrameNanos;
                totalFrameNanos += passedNanos;
                totalFrames++;
                lastFrameNanos = currentNanos;

                if (scrollChanged || scrollForced) {
                    Message msg;

                    // Integer.MAX_VALUE nanoseconds is about 2.1 s. A 16_666_667 ns gap fits in
                    // arg1 as is, while a 3_000_000_000 ns gap is sent as 3000 with MILLISECONDS
                    // as obj.
                    if (passedNanos < Integer.MAX_VALUE) {
                        msg = frameHandler.obtainMessage(1, (int) passedNanos, scrollForced ? 2 : 1);
                    } else {
                        // 超出 int 范围时按毫秒传递
                        msg = frameHandler.obtainMessage(1, (int) (passedNanos / 1e6f), scrollForced ? 2 : 1
                                , TimeUnit.MILLISECONDS);
                    }
                    frameHandler.sendMessage(msg);
                }
            } else {
                lastFrameNanos = currentNanos;
            }

            // The window restarts on the frame that crosses one second. With frames every 20 ms,
            // frames at 20 through 980 ms raise frameCount to 49, and the frame at 1000 ms sets
            // fps to 49 and opens the next window.
            if (windowStart == 0) {
                windowStart = currentNanos;
                frameCount = 0;
            } else {
                if (currentNanos - windowStart >= windowNanos) {
                    // FPS 帧率，我们统计以秒为单位的 FPS，而不看几分之几秒的 FPS
                    // 记录本周期所有渲染的帧数
                    fps = frameCount;
                    // The count is capped at the refresh rate, so fps never exceeds refreshRate.
                    if (fps > refreshRate) {
                        fps = refreshRate;
                    }
                    frameHandler.sendEmptyMessage(2);
                    windowStart = currentNanos;
                    frameCount = 0;
                } else {
                    frameCount++;
                }
            }

        }

    }

    /**
     * Passes FrameMetrics data to the scroll-N sampler. Each instance is bound to one window, so
     * it can later remove itself from that window.
     */
    class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

        private final Window window;

        FrameMetricsListener(Window window) {
            this.window = window;
        }

        /**
         * The IllegalArgumentException thrown when this listener is not attached is swallowed, so
         * cancelling twice does no harm.
         */
        void cancelFrameMetrics() {
            try {
                window.removeOnFrameMetricsAvailableListener(this);
            } catch (IllegalArgumentException ignored) {
            }
        }

        @Override
        public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
            // Metrics are used only during a scroll phase while scroll-N is sampling. Frames
            // outside a scroll are dropped.
            if (scrollNSampler != null && scrolling && scrollNSampler.sampling) {
                scrollNSampler.onFrameMetrics(frameMetrics, dropCountSinceLastInvocation);
            }
        }
    }

    /**
     * Marks that a scroll happened before the next frame. Only the first change between frames can
     * post a start task, and only while frames are idle.
     */
    private class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

        @Override
        public void onScrollChanged() {
            // An already pending change needs no second signal. Scrolls before any ACTION_MOVE are
            // ignored.
            if (scrollChanged || !userScrolled) {
                return;
            }
            scrollChanged = true;
            if (frameIdle) {
                frameHandler.post(scrollStartTask());
            }
        }
    }
}
