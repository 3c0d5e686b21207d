/*
 * Wraps a key-value store and applies daily report limits before handing metrics to
 * MetricsReportManager. report passes on only priority-2 models, sending them straight through or,
 * when remote config sets a positive per-page or total limit, through isReportAllowed, which
 * compares a running total and a per-page count map against those limits; each allowed report
 * increments both counters. The counters are read from storage on a background thread at init and
 * on foreground when the map is empty, and written back when an activity stops. init must run
 * first, because every storage access is skipped while storage is null.
 */
package com.meituan.metrics.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.metrics.cache.db.CacheStat;
import com.meituan.metrics.config.MetricsRemoteConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.model.MetricModel;
import com.meituan.metrics.net.report.MetricsReportManager;
import com.meituan.metrics.util.thread.ThreadManager;
import com.meituan.metrics.util.thread.ThreadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据的缓存与上报
 * 实现上报数量控制：每天每页最大上报条数  dayLimitPerPage， 每天整体最大上报条数 dayLimit
 */
public class MetricsCacheManager implements AppBus.OnForegroundListener, AppBus.OnStopListener {
    /**
     * Built lazily under the class lock in getInstance.
     */
    private static MetricsCacheManager instance;
    private CIPStorageCenter storage;
    // 上报数量记录
    // key: pageName, value: log count
    private Map<String, Integer> reportRecords = new ConcurrentHashMap<>();
    /**
     * Total of reports let through under the limits; read from and saved to storage under the
     * "reportcount_v2" key.
     */
    private int reportCount = 0;

    // 数量限制是否开启
    private boolean dayLimitEnabled = false;

    public static MetricsCacheManager getInstance() {
        if (instance == null) {
            synchronized (MetricsCacheManager.class) {
                if (instance == null) {
                    instance = new MetricsCacheManager();
                }
            }
        }
        return instance;
    }

    private MetricsCacheManager() {
        // The casts select which register overload each listener interface goes to.
        AppBus.getInstance().register((AppBus.OnForegroundListener) this);
        AppBus.getInstance().register((AppBus.OnStopListener) this);
    }

    public void init(Context context) {
        storage = CIPStorageCenter.instance(context, "metrics_cache", 2);
        // Loading runs off the caller's thread; loadRecords queues another task and returns, so
        // the counters may be read after CacheStat.load has started.
        ThreadManager.getInstance().execute(new ThreadTask() {
            @Override
            public void runTask() {
                loadRecords();

                // 加载db统计
                CacheStat.load(storage);
            }
        });
    }

    /**
     * 写入缓存字符串
     */
    public void putString(String key, String value) {
        // A no-op for an empty key or before init has set storage.
        if (!TextUtils.isEmpty(key) && storage != null) {
            storage.setString(key, value);
        }
    }

    /**
     * 读取缓存字符串
     */
    public String getString(String key, String defValue) {
        // Before init, or for an empty key, the default is returned.
        if (!TextUtils.isEmpty(key) && storage != null) {
            return storage.getString(key, defValue);
        }
        return defValue;
    }

    public void setRemoteConfig(MetricsRemoteConfigV2 remoteConfig) {
        // Either limit being positive turns limiting on, e.g. dayLimitPerPage 0 with dayLimit 500
        // enables it; a null config turns it off.
        if (remoteConfig != null && (remoteConfig.dayLimitPerPage > 0 || remoteConfig.dayLimit > 0)) {
            this.dayLimitEnabled = true;
        } else {
            this.dayLimitEnabled = false;
        }
    }

    private void loadRecords() {
        ThreadManager.getInstance().execute(new ThreadTask() {
            @Override
            public void runTask() {
                // The map returned by readRecords replaces the field, which is then the one
                // counted and saved.
                reportRecords = CacheStat.readRecords("reportRecord_v2_", storage, reportRecords);
                reportCount = CacheStat.readCount("reportcount_v2", storage);
            }
        });
    }

    public void report(MetricModel model) {
        if (model != null && model.isValid()) {
            // Models of any other priority return here, so report sends nothing for them.
            if (model.priority != 2) {
                // 只对 low 优先级的上报做数量上限限制
                return;
            }
            if (!dayLimitEnabled) {
                reportDirectly(model);
            } else {
                reportWithDayLimit(model);
            }
        }
    }

    /**
     * 直接上报，不做数量限制
     */
    private void reportDirectly(MetricModel model) {
        MetricsReportManager.getInstance().report(model);
    }

    private void reportWithDayLimit(MetricModel model) {
        // Limits are read from the config manager at each report, not from the config given to
        // setRemoteConfig, which only sets the flag.
        MetricsRemoteConfigV2 remoteConfig = MetricsRemoteConfigManager.getInstance().getRemoteConfig();
        boolean isReportAllowed = false;
        if (remoteConfig != null) {
            // Without a config the report is refused.
            isReportAllowed = isReportAllowed(model, remoteConfig.dayLimit, remoteConfig.dayLimitPerPage, reportCount, reportRecords);
        }
        if (isReportAllowed) {
            MetricsReportManager.getInstance().report(model);

            // Counters grow only after an allowed report, so refused reports never count toward
            // any limit.
            reportCount++;
            incrementRecord(reportRecords, model.getPageName());

        }
    }

    private void incrementRecord(Map<String, Integer> reportRecords, String pageName) {
        if (!TextUtils.isEmpty(pageName) && reportRecords != null) {
            int count = getRecordCount(reportRecords, pageName);
            // getRecordCount yields 0 for an unseen page, so a first report stores 1; only a
            // stored negative count takes the else branch.
            if (count >= 0) {
                reportRecords.put(pageName, count + 1);
            } else {
                reportRecords.put(pageName, 1);
            }
        }
    }

    private boolean isReportAllowed(MetricModel model, int dayLimit, int dayLimitPerPage, int reportCount, Map<String, Integer> recordMap) {
        String pageName = model.getPageName();
        // Pages with an empty name or named "default" are checked only against the total limit.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.equals(pageName, "default")) {
            // The per-page check is skipped while dayLimitPerPage is 0 or less or no page has a count yet.
            // Example: per-page 10, total 100, a page at 10 is refused even when the total is 50.
            if (dayLimitPerPage <= 0 || recordMap == null || recordMap.size() <= 0) {
                // A limit of 0 or less means unlimited, e.g. dayLimit 0 always allows.
                return dayLimit <= 0 || reportCount < dayLimit;
            } else {
                // 每页最大上报数量
                boolean pageAllowed;
                int pageCount = getRecordCount(recordMap, pageName);
                // A negative stored count never blocks the page.
                if (pageCount >= 0 && pageCount >= dayLimitPerPage) {
                    pageAllowed = false;
                } else {
                    pageAllowed = true;
                }
                if (dayLimit > 0) {
                    // 每天最大的上报数量
                    return pageAllowed && reportCount < dayLimit;
                } else {
                    return pageAllowed;
                }
            }
        } else {
            if (dayLimit <= 0) {
                return true;
            } else {
                return reportCount < dayLimit;
            }
        }
    }

    private int getRecordCount(Map<String, Integer> recordMap, String pageName) {
        // A missing entry or a value that is not a Number counts as 0.
        Object obj = recordMap.get(pageName);
        int count = 0;
        if (obj instanceof Number) {
            count = ((Number) obj).intValue();
        }
        return count;
    }


    @Override
    public void onStopped(Activity activity) {
        // Nothing is saved while limits are off, and an empty map is never saved, so stored counts
        // are not overwritten with nothing.
        if (!dayLimitEnabled) {
            return;
        }
        if (reportRecords != null && reportRecords.size() > 0) {
            // Both saves run on a background thread; they use the counter values current when the
            // task runs.
            ThreadManager.getInstance().execute(new ThreadTask() {
                @Override
                public void runTask() {
                    CacheStat.saveRecords("reportRecord_v2_", reportRecords, storage);
                    CacheStat.saveCount("reportcount_v2", reportCount, storage);
                }
            });
        }
    }

    @Override
    public void onForeground() {
        if (!dayLimitEnabled) {
            return;
        }
        // Reloads only when the map is empty, so counts gathered in memory are not replaced on
        // each return to the foreground.
        if (reportRecords == null || reportRecords.size() == 0) {
            loadRecords();
        }
    }

}
