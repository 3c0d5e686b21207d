/*
 * Collects frame timing during scrolling on one activity page, on top of FpsRecord, and reports a
 * scroll hitch ratio along with detail values. Scroll frames go to onScrollFrame, which sums real
 * frame time against the expected per-frame cost. computeScrollHitchRatio turns those sums into a
 * ratio, and reset clears them for the next session. On Android N or later, if the config flag was
 * on when the sampler was built, each FrameMetrics callback is also put into per-stage histograms
 * by the nested FrameMetricsAggregator, and getMetrics serializes them.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.FrameMetrics;

import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.metrics.util.ActivityInfoUtil;
import com.meituan.metrics.util.MetricBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动FPS
 */
public class ScrollFpsSampler extends FpsRecord {
    /**
     * Stays null below Android N, or when the config flag was off at construction, so every use
     * must check for null.
     */
    private FrameMetricsAggregator frameMetricsAggregator;
    /**
     * Held weakly so the sampler does not keep a finished activity alive; getMetrics skips page
     * extras once it has been cleared.
     */
    protected WeakReference<Activity> activityRef;

    /**
     * Written by the config listener and read only in the constructor, so a change applies only to
     * samplers created after it.
     */
    private static boolean aggregatorEnabled;

    static {
        MetricXConfigManager.getInstance().register(new MetricXConfigManager.ConfigChangedListener() {
            @Override
            public void onConfigChanged(MetricXConfigBean config) {
                aggregatorEnabled = config.frameMetricsAggregatorEnable;
            }
        });
    }

    public ScrollFpsSampler(String metricName, String lxSeq, int pageDisplay, Activity activity) {
        super(metricName, lxSeq, pageDisplay);
        activityRef = new WeakReference<>(activity);

        // 391 is 0x187, which sets bits 0, 1, 2, 7 and 8. In recordFrame these bits select the
        // total, input, layout/measure, unknown delay and animation durations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && aggregatorEnabled) {
            // total、input、layout_measure、delay、animation
            frameMetricsAggregator = new FrameMetricsAggregator(391);
        }
    }

    @Override
    public boolean isScrollValid() {
        // computeScrollHitchRatio clamps its result at zero, so a negative value means no ratio
        // has been computed since the value held by the parent.
        return scrollHitchRatio >= 0;
    }

    @Override
    public double getScrollHitchRatio() {
        return scrollHitchRatio;
    }

    @Override
    void onFrameMetrics(FrameMetrics frameMetrics, int samplingCount) {
        // The parent's bookkeeping runs first; the aggregator only adds histogram counts and
        // changes nothing the parent reads.
        super.onFrameMetrics(frameMetrics, samplingCount);
        if (frameMetricsAggregator != null) {
            frameMetricsAggregator.recordFrame(frameMetrics, samplingCount);
        }
    }

    private long scrollWallTime;
    private long scrollNormalFrameTime;
    private int frameCount;

    @Override
    void onScrollFrame(long frameCostNanos) {
        // Each scroll frame adds the expected cost of one normal frame next to its real cost, so
        // the two sums cover the same frames.
        scrollNormalFrameTime += normalFrameCostNanos;
        scrollWallTime += frameCostNanos;
        frameCount++;
    }

    @Override
    public void computeScrollHitchRatio() {
        super.computeScrollHitchRatio();
        // One minus the expected time over the real time, floored at zero. For example, 160 ms
        // expected against 200 ms real gives 1 - 0.8 = 0.2.
        scrollHitchRatio = Math.max(0, 1 - ((float) this.scrollNormalFrameTime * 1) / this.scrollWallTime);
    }

    @Override
    public void reset() {
        // Clears the three scroll accumulators along with the parent state, so the next scroll
        // session starts its sums from zero.
        super.reset();
        scrollNormalFrameTime = 0L;
        scrollWallTime = 0L;
        frameCount = 0;
    }

    @Override
    public Map<String, Object> getMetrics() {
        Map<String, Object> sampleMetrics = super.getMetrics();
        sampleMetrics.put("slowTimeRatio", slowTimeRatio);
        sampleMetrics.put("scrollHitchRatio", scrollHitchRatio);    //滑动卡顿率
        sampleMetrics.put("criticalSlowTimeRatio", criticalSlowTimeRatio);
        sampleMetrics.put("scrollWallTime", scrollWallTime);
        sampleMetrics.put("scrollNormalFrameTime", scrollNormalFrameTime);
        sampleMetrics.put("frameCountNew", frameCount);
        sampleMetrics.put("normalFrameCostNanos", normalFrameCostNanos);
        // The histogram is added only when the parent recorded samples, the aggregator exists, and
        // the API level allows FrameMetrics.
        if (sampleCount > 0) {
            //按耗时统计帧数，key为耗时（毫秒，每10ms一档），value为帧数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (frameMetricsAggregator != null) {
                    SparseIntArray[] array = frameMetricsAggregator.getBuckets();
                    if (array != null && array.length > 0) {
                        Map<String, Object> map = new HashMap<>();
                        // The index order matches the bucket order in recordFrame. Stages whose
                        // mask bit is clear have a null bucket and still appear under their name
                        // with a null value.
                        for (int i = 0; i < array.length; i++) {
                            switch (i) {
                                case 0:
                                    map.put("total", array[i]);
                                    break;
                                case 1:
                                    map.put("input", array[i]);
                                    break;
                                case 2:
                                    map.put("layout_measure", array[i]);
                                    break;
                                case 3:
                                    map.put("draw", array[i]);
                                    break;
                                case 4:
                                    map.put("sync", array[i]);
                                    break;
                                case 5:
                                    map.put("command", array[i]);
                                    break;
                                case 6:
                                    map.put("swap", array[i]);
                                    break;
                                case 7:
                                    map.put("delay", array[i]);
                                    break;
                                case 8:
                                    map.put("animation", array[i]);
                                    break;
                            }
                        }
                        // Stored as the string form of the map, with each histogram printed as
                        // bucket-in-ms to frame-count pairs.
                        sampleMetrics.put("frameMetricsAggregator", map.toString());
                    }
                }
            }
        }
        // 最长卡顿时长折算成的帧数（按60fps计），减去正常的一帧
        double longestJankTime = Math.max((longestJankNanos / 1000000000d) / (1d / 60) - 1, 0);
        // Converts the longest jank into 60 fps frames minus the one frame it would normally take.
        // For example, 50 ms gives 0.05 × 60 − 1 = 2.
        sampleMetrics.put("longestJankTime", longestJankTime);
        //最低fps
        if (Double.compare(minFps, -1) > 0) {
            sampleMetrics.put("minFPS", minFps);
        } else {
            // A minFps of -1 or lower means no minimum was recorded, so the average fps stands in.
            sampleMetrics.put("minFPS", getFps());
        }
        sampleMetrics.put("fps", getFps());
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            String name = ActivityInfoUtil.getFragmentName(activity);
            Map<String, Object> map = ActivityInfoUtil.getPageExtras(activity, "fps_scroll");
            if (name != null) {
                sampleMetrics.put("fragmentName", name);
            }
            if (map != null) {
                // Page extras are copied last, so their keys overwrite any earlier entry with the
                // same name.
                sampleMetrics.putAll(map);
            }
        }
        return sampleMetrics;
    }

    @Override
    public void putMetricsJson(JSONObject dataJson) throws JSONException {
        JSONArray metricsArray = new JSONArray();
        JSONObject mTags = new JSONObject();
        mTags.put("pageName", getPageName());
        // Reports only the hitch ratio, formatted by the parent's numberFormat, under the same
        // name that getMetricName returns.
        JSONObject fluencyJson = MetricBuilder.buildMetric("mobile.fps.scroll.avg.v2.n", numberFormat.format(getScrollHitchRatio()), mTags, reportExtra);
        metricsArray.put(fluencyJson);
        // Replaces any existing "metrics" entry in dataJson with this one-element array.
        dataJson.put("metrics", metricsArray);
    }


    @Override
    public String getMetricName() {
        return "mobile.fps.scroll.avg.v2.n";
    }

    /**
     * Helper class for aggregating and reporting frame metrics.
     */
    static class FrameMetricsAggregator {
        private static final int EVERY_DURATION = 0x1;
        /**
         * One slot per FrameMetrics stage, indexed by mask bit; a slot is allocated only when its
         * bit is set.
         */
        private SparseIntArray[] buckets = new SparseIntArray[9];
        private int metricMask;

        public FrameMetricsAggregator() {
            // By default only total frame duration is histogrammed.
            this(EVERY_DURATION);
        }

        public FrameMetricsAggregator(int metricMask) {
            this.metricMask = metricMask;
            for (int i = 0; i <= 8; ++i) {
                if (buckets[i] == null && (this.metricMask & (1 << i)) != 0) {
                    buckets[i] = new SparseIntArray();
                }
            }
        }

        public SparseIntArray[] getBuckets() {
            return buckets;
        }

        public void recordFrame(FrameMetrics frameMetrics, int bucketSize) {
            // Each set mask bit feeds one stage's duration into its matching bucket; bits above 8
            // are ignored.
            if ((metricMask & EVERY_DURATION) != 0) {
                recordDuration(buckets[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
            }
            if ((metricMask & 0x2) != 0) {
                recordDuration(buckets[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
            }
            if ((metricMask & 0x4) != 0) {
                recordDuration(buckets[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
            }
            if ((metricMask & 0x8) != 0) {
                recordDuration(buckets[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
            }
            if ((metricMask & 0x10) != 0) {
                recordDuration(buckets[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
            }
            if ((metricMask & 0x20) != 0) {
                recordDuration(buckets[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
            }
            if ((metricMask & 0x40) != 0) {
                recordDuration(buckets[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
            }
            if ((metricMask & 0x80) != 0) {
                recordDuration(buckets[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
            }
            if ((metricMask & 0x100) != 0) {
                recordDuration(buckets[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
            }
        }

        void recordDuration(SparseIntArray duration, long value) {
            if (duration == null) {
                return;
            }

            // Durations above one second are capped, so the largest bucket is 1000 ms.
            if (value > 1000000000) {
                value = 1000000000;
            }

            // Integer division floors nanoseconds into 10 ms steps and labels each step in ms. For
            // example, 16,700,000 ns gives 1 × 10 = bucket 10, and 1 s gives bucket 1000.
            int index = (int) ((value / 10000000) * 10);
            if (value < 0

                    || index < 0) {
                return;
            }

            // A missing key reads as 0, so the first frame in a bucket stores 1.
            duration.put(index, duration.get(index) + 1);
        }
    }


}
