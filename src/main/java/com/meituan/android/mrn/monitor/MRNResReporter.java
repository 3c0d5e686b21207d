/*
 * Collects resource metrics for bundles and sends them as tagged Log records on the
 * "prism-report-mrn" channel, and it also prunes stored bundles when storage grows too large. Many
 * report methods check a config switch, then build an options map on a background pool. They
 * either send it at once through Babel.logRT or Babel.log, or queue it through addLog, which sends
 * a batch once the buffer passes 20 entries and is drained by flushLogs. Two name sets, business
 * access and the delete list, are loaded lazily from storage as Gson JSON and saved back under
 * this object's lock. reportWbrDelete drives the cleanup: same-name pruning, then an LRU pass
 * against a size limit, then the code-cache and business-access reports.
 */
package com.meituan.android.mrn.monitor;

import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.codecache.CodeCacheEntry;
import com.meituan.android.mrn.codecache.CodeCacheManager;
import com.meituan.android.mrn.common.ContextHolder;
import com.meituan.android.mrn.common.StorageUtils;
import com.meituan.android.mrn.config.horn.ResReportConfig;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.MRNBundleStorageInfo;
import com.meituan.android.mrn.engine.MRNBundleStore;
import com.meituan.android.mrn.update.BundleSourceType;
import com.meituan.android.mrn.utils.FileUtils;
import com.meituan.android.mrn.utils.VersionUtils;
import com.meituan.android.mrn.utils.collection.SafeMap;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Held as a process-wide singleton. The executor tasks share the mutable fields below, so the
 * methods that change the name sets or the log buffer synchronize on this instance.
 */
public class MRNResReporter {
    private static final String LOG_TAG = MRNResReporter.class.getSimpleName();

    /**
     * Report tasks run on this cached pool so callers do not wait for storage or logging. Tasks
     * submitted close together may run concurrently and finish in any order.
     */
    private ExecutorService executor = Jarvis.newCachedThreadPool("mrn-res-report");

    /**
     * Business names seen in fetched bundles since the last reportBizAccess. It stays null until
     * first loaded from the "bizAccessList" storage key.
     */
    private Set<String> bizAccessSet;
    /**
     * Null until getDeleteList loads it from the "assertBundleDeleteList" key. Entries are bundle
     * names without versions, and in this class they are only ever added.
     */
    private Set<String> deleteList; //记录被删除的本地预置包
    public static MRNResReporter instance;
    /**
     * Pending delete, download-timing, storage, tag and unzip logs waiting for a batch send. The
     * buffer is only read or cleared while holding this instance's lock.
     */
    volatile List<Log> logBuffer = new LinkedList<>();
    /**
     * Becomes true after the first "homepage" tag is seen in reportTagDownload. It lives only in
     * memory, so it starts false again in each process.
     */
    boolean homepageDownloaded;
    /**
     * Sent as "lastTag" with every fetch report. It stays "default" until the first homepage tag
     * download, then holds "homepage".
     */
    String lastTag = "default";

    private MRNResReporter() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MRNResReporter getInstance() {
        if (instance == null) {
            synchronized (MRNResReporter.class) {
                if (instance == null) {
                    instance = new MRNResReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Starts from the shared monitor options and adds name and version. A null bundle yields only
     * the shared options, so callers can still send a report.
     */
    private Map<String, Object> buildBaseOptions(MRNBundle bundle) {
        Map<String, Object> options = MonitorUtils.createOptions();
        if (bundle != null) {
            options.put("bundle_name", bundle.name);
            options.put("bundle_version", bundle.version);
        }
        return options;
    }

    //=========================================   包删除   =========================================
    private synchronized Set<String> getDeleteList() {
        // Lazy load that parses the stored JSON array into a set once. An empty stored string or a
        // null parse result both leave an empty HashSet, so callers can add without null checks.
        if (deleteList == null) {
            String deleteListString = StorageUtils.getString(ContextHolder.getContext(),
                    "assertBundleDeleteList", "");
            if (!TextUtils.isEmpty(deleteListString)) {
                Type type = new TypeToken<Set<String>>() {
                }.getType();
                deleteList = new Gson().fromJson(deleteListString, type);
            }
            if (deleteList == null) {
                deleteList = new HashSet<>();
            }
        }
        return deleteList;
    }

    /**
     * Same lazy load as getDeleteList, for the business-access set. Callers that already hold this
     * lock can call it, because Java monitors are reentrant.
     */
    private synchronized Set<String> getBizAccessSet() {
        if (bizAccessSet == null) {
            String bizString = StorageUtils.getString(ContextHolder.getContext(), "bizAccessList", "");
            if (!TextUtils.isEmpty(bizString)) {
                Type type = new TypeToken<Set<String>>() {
                }.getType();
                bizAccessSet = new Gson().fromJson(bizString, type);
            }
            if (bizAccessSet == null) {
                bizAccessSet = new HashSet<>();
            }
        }
        return bizAccessSet;
    }

    // =======================================  状态 =========================================

    boolean isEnabled() {
        // Master switch, queried on each call rather than cached here.
        return ResReportConfig.instance.isReportEnabled();
    }

    /**
     * 包获取打点
     *
     * @param bundle           包
     * @param isSuccess        是否加载成功
     * @param isContainedAsset 开关，控制是否上报Babel
     */
    public void reportBundleFetch(final MRNBundle bundle, final boolean isSuccess, boolean isContainedAsset) {
        // Only fetches with isContainedAsset set are forwarded; when it is false nothing is
        // recorded.
        if (isContainedAsset) {
            reportBundleFetchLog(bundle, isSuccess);
        }
    }

    /***
     * 上报Babel
     */
    public void reportBundleFetchLog(final MRNBundle bundle, final boolean isSuccess) {
        // Gated by its own fetch switch, not by isEnabled, so fetch reports can still be sent
        // while other reports are off.
        if (ResReportConfig.instance.isFetchReportEnabled()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Copied because a null bundle forces the reported value to 0 whatever the
                    // caller passed.
                    boolean finalFlag = isSuccess;
                    Map<String, Object> options = buildBaseOptions(bundle);
                    if (bundle != null) {
                        String source = bundle.bundleSourceType.getValue();
                        options.put("packageSource", source);
                        options.put("lastTag", lastTag);
                        // This is 1 while this bundle object is not yet marked used. The task sets
                        // isUsed at its end, so only the first fetch of that object reports 1.
                        options.put("isFirstUsed", !bundle.isUsed ? 1 : 0);
                        // Reading, extending and saving the set happen as one step under the lock.
                        // This keeps concurrent fetch tasks and reportBizAccess from losing names,
                        // and the whole set is rewritten to storage each time.
                        synchronized (MRNResReporter.this) {
                            if (bizAccessSet == null) {
                                getBizAccessSet();
                            }
                            // A repeated business name is dropped by the set, so the stored list
                            // grows only with new names.
                            bizAccessSet.add(bundle.biz);
                            StorageUtils.putString(ContextHolder.getContext(),
                                    "bizAccessList", new Gson().toJson(bizAccessSet));
                        }
                        FLog.b(LOG_TAG, "MRNPackageFetch, bundleName:%s, sourceType:%s",
                                bundle.name, source);
                    } else {
                        finalFlag = false;
                    }
                    // The value carries success as 1 or 0, and the log is sent at once through
                    // logRT instead of going into the batch buffer.
                    Log log = new Log.Builder("")
                            .tag("MRNPackageFetch")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(finalFlag ? 1 : 0)
                            .lv4LocalStatus(true)
                            .build();
                    Babel.logRT(log);
                    // Changed only after the log is built, so this report still carries the
                    // original source. Later fetches of the same object report the local download
                    // source and an isFirstUsed of 0.
                    if (bundle != null) {
                        bundle.bundleSourceType = BundleSourceType.DOWNLOAD_LOCAL;
                        bundle.isUsed = true;
                    }
                }
            });
        }
    }

    /**
     * 该包被删除
     *
     * @param bundle 包
     */
    public void reportBundleDelete(final MRNBundle bundle, final String reason) {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // A null bundle still produces a delete report, carrying only the shared options.
                Map<String, Object> options = buildBaseOptions(bundle);
                if (bundle != null) {
                    String source = bundle.bundleSourceType.getValue();
                    options.put("packageSource", source);
                    options.put("reason", reason);
                    options.put("used", bundle.isUsed);
                    // Only bundles from the built-in preset set are recorded, by name.
                    // reportPresetUsage then reads this list to mark a preset use that comes after
                    // a deletion.
                    if (bundle.isAssetInner) {
                        //来源于旧的本地预置包，存储住
                        synchronized (MRNResReporter.this) {
                            if (deleteList == null) {
                                getDeleteList();
                            }
                            deleteList.add(bundle.name);
                            StorageUtils.putString(ContextHolder.getContext(),
                                    "assertBundleDeleteList", new Gson().toJson(deleteList));
                        }
                    }
                    FLog.a(LOG_TAG, "MRNPackageDelete, bundleName:%s, reason:%s, used:%s",
                            bundle.name, reason, bundle.isUsed ? "true" : "false");
                }
                Log log = new Log.Builder("")
                        .tag("MRNPackageDelete")
                        .optional(options)
                        .reportChannel("prism-report-mrn")
                        .value(1)
                        .lv4LocalStatus(true)
                        .build();
                // Buffered: the report goes out with the next batch, once the buffer passes 20
                // entries or when flushLogs runs.
                addLog(log);
            }
        });
    }

    /**
     * 缓存Babel日志，超过20条时批量上报
     *
     * @param log 单条Babel log
     */
    private synchronized void addLog(Log log) {
        // The send happens on the 21st entry because the check is strictly greater than 20. The
        // whole list goes in one logRT call and is then emptied.
        logBuffer.add(log);
        if (logBuffer.size() > 20) {
            Babel.logRT(logBuffer);
            logBuffer.clear();
        }
    }

    /**
     * 将addLog添加的log上报Babel
     */
    public void flushLogs() {
        // Runs on the pool so the caller does not block. Holding the lock stops a concurrent
        // addLog from slipping in between the send and the clear, where its log would be dropped.
        // An empty buffer is still passed to logRT.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (MRNResReporter.this) {
                    Babel.logRT(logBuffer);
                    logBuffer.clear();
                }
            }
        });
    }

    /***
     * 使用本地预置包
     */
    public void reportPresetUsage(final MRNBundle bundle) {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> options = buildBaseOptions(bundle);
                if (bundle != null) {
                    // 1 when the store does not consider the user an old user.
                    int newUser = !MRNBundleStore.getInstance().isOldUser() ? 1 : 0;
                    options.put("newUser", newUser);
                    // Loaded lazily here as well, so a delete recorded in an earlier run and saved
                    // under the storage key still counts.
                    if (deleteList == null) {
                        getDeleteList();
                    }
                    // "deleted" is 1 when the name is in the delete list, and the log line prints true.
                    int deleted = deleteList.contains(bundle.name) ? 1 : 0;
                    options.put("deleted", deleted);
                    FLog.a(LOG_TAG, "MRNUsePresetPackage, bundleName:%s, newUser:%s, deleted:%s",
                            bundle.name, newUser != 0 ? "true" : "false", deleted != 0 ? "true" : "false");
                }
                Log log = new Log.Builder("")
                        .tag("MRNUsePresetPackage")
                        .optional(options)
                        .reportChannel("prism-report-mrn")
                        .value(1)
                        .lv4LocalStatus(true)
                        .build();
                // Sent through Babel.log, not through logRT or the buffer.
                Babel.log(log);
            }
        });
    }

    /***
     * 构建Bundle下载信息
     * @param packageSize 包大小
     * @param isDiffUpdate 是否增量包
     */
    public CIPSStrategy.DownloadInfo buildDownloadInfo(MRNBundle bundle, final long packageSize, final boolean isDiffUpdate) {
        // Returns null when the storage-strategy switch is off or there is no bundle. Callers get
        // the info object only when a report was actually made.
        if (!ResReportConfig.instance.isCipsReportEnabled() || bundle == null) {
            return null;
        }
        CIPSStrategy.DownloadInfo downloadInfo = new CIPSStrategy.DownloadInfo();
        // A one-element list: the single download is described by one BundleInfo holding name,
        // version and byte size. isDiffUpdate is not used here.
        downloadInfo.bundles = new ArrayList<>();
        CIPSStrategy.BundleInfo ipBundle = new CIPSStrategy.BundleInfo();
        ipBundle.name = bundle.name;
        ipBundle.version = bundle.version;
        ipBundle.size = packageSize;
        downloadInfo.bundles.add(ipBundle);
        CIPSStrategy.report(1, downloadInfo); // cips上报
        FLog.a("[MRNResReporter@]reportMRNBundleDownload", "download bundle info " + downloadInfo.bundles);
        return downloadInfo;
    }

    /***
     * 包下载Timing
     * @param packageSize 包大小
     * @param isDiffUpdate 是否增量包
     */
    public void reportDownloadTiming(final MRNBundle bundle, final long packageSize, final boolean isDiffUpdate) {
        // Called before the isEnabled check, so the storage-strategy report follows its own switch
        // even when other reports are off.
        buildDownloadInfo(bundle, packageSize, isDiffUpdate);
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> options = buildBaseOptions(bundle);
                if (bundle != null) {
                    options.put("diffUpdate", isDiffUpdate ? 1 : 0);
                    options.put("packageSize", packageSize);
                    BundleSourceType downloadTiming;
                    // Sorts source types into the reported buckets. Remote and async-update keep
                    // their own value, both tag sources report as the homepage-tag type, and every
                    // other source reports as DOWNLOAD_OTHER. For example, DOWNLOAD_TAG_OTHER is
                    // sent as DOWNLOAD_TAG_HOMEPAGE.
                    switch (bundle.bundleSourceType) {
                        case DOWNLOAD_REMOTE:
                        case DOWNLOAD_ASYNC_UPDATE:
                            downloadTiming = bundle.bundleSourceType;
                            break;
                        case DOWNLOAD_TAG_HOMEPAGE:
                        case DOWNLOAD_TAG_OTHER:
                            downloadTiming = BundleSourceType.DOWNLOAD_TAG_HOMEPAGE;
                            break;
                        default:
                            downloadTiming = BundleSourceType.DOWNLOAD_OTHER;
                            break;
                    }
                    options.put("downloadTiming", downloadTiming.getValue());
                    FLog.b(LOG_TAG, "MRNBundleDownloadTiming, bundleName:%s, bundleType:%s",
                            bundle.name, downloadTiming.getValue());
                    Log log = new Log.Builder("")
                            .tag("MRNBundleDownloadTiming")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(1)
                            .lv4LocalStatus(true)
                            .build();
                    // Only a non-null bundle produces a timing log; a null bundle sends nothing at
                    // all.
                    addLog(log);
                }
            }
        });
    }

    /***
     * 近7天内活跃的包占用的存储空间
     */
    public void reportStorageUsage(final List<MRNBundle> bundles, final SafeMap<String, MRNBundleStorageInfo> infoMap) {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Seven day buckets indexed by getDayIndex, split by whether the bundle is marked
                // used. Each bucket holds summed file sizes in bytes.
                long[] usedStorageSize = new long[7];
                long[] unUsedStorageSize = new long[7];
                for (MRNBundle bundle : bundles) {
                    String bundleCompleteName = bundle.getCompleteName();
                    MRNBundleStorageInfo bundleStorageInfo;
                    // Uses the caller-supplied storage info first, and computes it from the bundle
                    // only when the map has no entry for its complete name.
                    if (infoMap.containsKey(bundleCompleteName)) {
                        bundleStorageInfo = infoMap.get(bundleCompleteName);
                    } else {
                        bundleStorageInfo = MRNBundleStorageInfo.getBundleStorageInfo(bundle);
                    }
                    boolean isUsed = bundle.isUsed;
                    File file;
                    // A zip bundle is measured by its archive file and any other bundle by its
                    // bundle path, so each bundle adds one file or folder size.
                    if (bundle.isZipBundle()) {
                        file = new File(bundle.mZipFilePath);
                    } else {
                        file = new File(bundle.getBundlePath());
                    }
                    if (isUsed) {
                        usedStorageSize[getDayIndex(bundleStorageInfo.lastActiveTime)] += FileUtils.sizeOf(file);
                    } else {
                        unUsedStorageSize[getDayIndex(bundleStorageInfo.lastActiveTime)] += FileUtils.sizeOf(file);
                    }
                }
                // Emits two logs per bucket, 14 in total, with "days" running from 1 to 7. Both
                // logs for one day share the same options map, and empty buckets are still
                // reported with 0.
                for (int i = 0; i < 7; i++) {
                    Map<String, Object> options = MonitorUtils.createOptions();
                    options.put("days", i + 1);
                    Log usedPackageStorageSpaceLog = new Log.Builder("")
                            .tag("MRNUsedPackageStorageSpace")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(usedStorageSize[i])
                            .lv4LocalStatus(true)
                            .build();
                    addLog(usedPackageStorageSpaceLog);

                    Log unusedPackageStorageSpaceLog = new Log.Builder("")
                            .tag("MRNUnusedPackageStorageSpace")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(unUsedStorageSize[i])
                            .lv4LocalStatus(true)
                            .build();
                    addLog(unusedPackageStorageSpaceLog);
                }
            }
        });
    }

    /***
     * 包标签下载时机
     */
    public void reportTagDownload(final ArrayList<String> fetchTags) {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // One log per tag, in list order. Only the homepage tag can touch lastTag.
                for (String tag : fetchTags) {
                    Map<String, Object> options = MonitorUtils.createOptions();
                    options.put("tagName", tag);
                    FLog.b(LOG_TAG, "MRNTagDownload, tagName:%s", tag);
                    if (TextUtils.equals(tag, "homepage")) {
                        // Later homepage tags leave lastTag unchanged, and other tags never change
                        // it.
                        if (!homepageDownloaded) {
                            lastTag = tag;//如果是首次下载，这里获取到的tag就是所需要的标签
                        }
                        homepageDownloaded = true;
                    }
                    Log log = new Log.Builder("")
                            .tag("MRNTagDownload")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(1)
                            .lv4LocalStatus(true)
                            .build();
                    addLog(log);
                }
            }
        });
    }

    /***
     * 上报接入业务，并清空记录
     */
    public void reportBizAccess() {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Report, reset and save run under one lock, so a fetch task cannot add a name
                // between the send and the reset and have it lost.
                synchronized (MRNResReporter.this) {
                    Map<String, Object> options = MonitorUtils.createOptions();
                    if (bizAccessSet == null) {
                        getBizAccessSet();
                    }
                    // The value is the count of distinct business names, and the names themselves
                    // go along as an array.
                    options.put("bizNames", bizAccessSet.toArray());
                    Log log = new Log.Builder("")
                            .tag("MRNBizAccess")
                            .optional(options)
                            .reportChannel("prism-report-mrn")
                            .value(bizAccessSet.size())
                            .lv4LocalStatus(true)
                            .build();
                    Babel.logRT(log);

                    // A new empty set replaces the old one and is saved, so the next period starts
                    // empty both in memory and in storage.
                    bizAccessSet = new HashSet<>();
                    FLog.b(LOG_TAG, "bizAccessList, size:%s", String.valueOf(bizAccessSet.size()));
                    StorageUtils.putString(ContextHolder.getContext(),
                            "bizAccessList", new Gson().toJson(bizAccessSet));
                }
            }
        });
    }

    /***
     * 二方包的解压耗时
     */
    public void reportZipUnzip(final long timeCost) {
        if (!isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // No bundle fields are added here; the unzip time alone is the value.
                Map<String, Object> options = MonitorUtils.createOptions();
                FLog.b(LOG_TAG, "MRNZipPackageUnzip, time:%s",
                        String.valueOf(timeCost));
                Log log = new Log.Builder("")
                        .tag("MRNZipPackageUnzip")
                        .optional(options)
                        .reportChannel("prism-report-mrn")
                        .value(timeCost)
                        .lv4LocalStatus(true)
                        .build();
                addLog(log);
            }
        });
    }

    /**
     * Maps a last-active timestamp to a bucket from 0 to 6 by whole days elapsed. For example, 3.5
     * days ago gives index 3, returned as 2, and 10 days is capped to 7 and returned as 6.
     * Anything under two days, including a future timestamp, returns 0.
     */
    int getDayIndex(long lastActiveTime) {
        long interval = System.currentTimeMillis() - lastActiveTime;
        // Integer division truncates, so a partial day rounds down.
        int index = (int) (interval / (24 * 60 * 60 * 1000L));
        if (index <= 1) {
            return 0;
        }
        index = Math.min(index, 7);
        return index - 1;
    }

    //================================ WBR ==========================================
    public void reportWbrDelete() {
        // Apart from the final reportBizAccess, this runs on the caller's thread, so the file and
        // store work happens where it is called.
        if (!isEnabled()) {
            return;
        }

        FLog.b("reportWBR", "开始上报WBR删除数据");

        // Fixed order: same-name pruning, then size-limit pruning, then the code-cache report,
        // then the business-access report and reset.
        cleanSameNameBundles();
        cleanByStorage();
        reportCodeCacheStorage();

        reportBizAccess();
    }

    /**
     * 清理冗余的同名包：一个包永远只保存最高版本
     */
    private void cleanSameNameBundles() {
        // Keeps only the highest version of each main bundle (bundleType 1 or the base bundle),
        // plus only the sub-bundles those highest versions depend on.
        if (!ResReportConfig.instance.isSameNameCleanEnabled()) {
            return;
        }

        MRNBundleStore mBundleStore = MRNBundleStore.getInstance();
        MRNBundleManager mBundleManager = MRNBundleManager.sharedInstance();
        List<MRNBundle> bundles = mBundleStore.getAllBundles();
        if (CollectionUtils.isEmpty(bundles)) return;

        List<MRNBundle> toRemoveBundles = new ArrayList<>();

        Map<String, String> latestBundleVersions = new HashMap<>();
        Map<String, List<MRNBundle.MRNBundleDependency>> latestBundleDependencies = new HashMap<>();
        Map<String, List<MRNBundle>> sameNameBundles = new HashMap<>();
        // First pass: groups main bundles by name and records, for each name, the highest version
        // seen and that version's dependency list.
        for (MRNBundle bundle : bundles) {
            if (bundle == null || !(bundle.bundleType == 1 || isBaseBundle(bundle.name))) {
                continue;
            }

            List<MRNBundle> list = sameNameBundles.get(bundle.name);
            if (list == null) {
                list = new ArrayList<>();
                sameNameBundles.put(bundle.name, list);
            }
            list.add(bundle);

            // The comparison is strictly greater, so when versions are equal the first bundle's
            // dependencies are kept.
            if (VersionUtils.compare(bundle.version, latestBundleVersions.get(bundle.name)) > 0) {
                latestBundleVersions.put(bundle.name, bundle.version);
                latestBundleDependencies.put(bundle.name, bundle.dependencies);
            }
        }

        // 统计同名主包
        reportSameNameStorage(sameNameBundles);

        // Union of the dependencies of every latest main bundle. A sub-bundle survives only if its
        // exact name and version appear here.
        Set<MRNBundle.MRNBundleDependency> useDependencies = new HashSet<>();
        for (List<MRNBundle.MRNBundleDependency> bundleDependencies : latestBundleDependencies.values()) {
            useDependencies.addAll(bundleDependencies);
        }

        for (MRNBundle bundle : bundles) {
            // Locked bundles are never queued for removal, even when outdated.
            if (bundle == null || bundle.isLocked()) {
                continue;
            }

            if (bundle.bundleType == 1 || isBaseBundle(bundle.name)) {
                // Compared by string equality with the highest version, so every copy carrying
                // that version string is kept.
                boolean isLatest = TextUtils.equals(bundle.version, latestBundleVersions.get(bundle.name));
                if (!isLatest) {
                    FLog.b("reportWBR", "删除同名包（主包）: " + bundle.getCompleteName());
                    // 只保留最新版本
                    bundle.mDeleteSource = "lowVersion";
                    toRemoveBundles.add(bundle);
                }
            } else {
                // A probe built from this bundle's name and version. The set lookup relies on
                // MRNBundleDependency's equality and hashing.
                MRNBundle.MRNBundleDependency dependency = new MRNBundle.MRNBundleDependency();
                dependency.name = bundle.name;
                dependency.version = bundle.version;
                // Every bundle that is neither a main bundle nor the base bundle lands here. So a
                // sub-bundle that no latest main bundle depends on is removed even when no version
                // is outdated.
                boolean isUseByLatestBundle = useDependencies.contains(dependency);
                if (!isUseByLatestBundle) {
                    FLog.b("reportWBR", "删除同名包（子包）: " + bundle.getCompleteName());
                    // 不被最新主包依赖
                    bundle.mDeleteSource = "lowVersion";
                    toRemoveBundles.add(bundle);
                }
            }
        }
        // Removal happens once for the whole batch, after both passes.
        mBundleManager.removeBundlesAndInstances(toRemoveBundles);
    }

    /**
     * 统计同名包占用空间
     */
    public void reportSameNameStorage(Map<String, List<MRNBundle>> bundles) {
        // 统计将同名包——低版本包删除前的空间占用
        Map<String, MRNBundle> latestMainBundle = new HashMap<>();
        // Only names with more than one stored main bundle are measured. The before figure sums
        // each of their directories plus each dependency directory, and tracks complete names so a
        // shared dependency is counted once.
        List<String> beenCheckDepeBefore = new ArrayList<>();
        long storageBeforeClear = 0L;
        for (Map.Entry<String, List<MRNBundle>> entry : bundles.entrySet()) {
            List<MRNBundle> mainBundles = entry.getValue();
            if (mainBundles == null || mainBundles.size() <= 1) {
                continue;
            }

            for (MRNBundle bundle : mainBundles) {
                MRNBundle llm = latestMainBundle.get(bundle.name);
                // Tracks the highest version for each name, which is what the after figure keeps.
                if (llm == null || VersionUtils.compare(bundle.version, llm.version) > 0) {
                    latestMainBundle.put(bundle.name, bundle);
                }
                storageBeforeClear += sizeOfBundle(bundle.name, bundle.version);
                for (MRNBundle.MRNBundleDependency dependency : bundle.dependencies) {
                    if (!beenCheckDepeBefore.contains(dependency.getCompleteName())) {
                        long size = sizeOfBundle(dependency.name, dependency.version);
                        storageBeforeClear += size;
                        beenCheckDepeBefore.add(dependency.getCompleteName());
                    }
                }
            }
        }
        // 上报清理前的同名包占用储存空间
        if (storageBeforeClear > 0) {
            // Sent only when non-zero, so a store with no duplicate names sends nothing. This
            // first figure is tagged beforeCleanUp "0", and the later one "1".
            Map<String, Object> options = MonitorUtils.createOptions();
            options.put("beforeCleanUp", String.valueOf(0));
            Babel.logRT(new Log.Builder("")
                    .tag("MRNSameNamePackageStorage")
                    .optional(options)
                    .reportChannel("prism-report-mrn")
                    .value(storageBeforeClear) // 单位：B
                    .lv4LocalStatus(true)
                    .build());
            FLog.b("reportWBR", "tag:MRNSameNamePackageStorage; value:" + storageBeforeClear + "; options" + options.toString());
        }

        // 统计将同名包——低版本包删除后的空间占用
        List<String> beenCheckDepeAfter = new ArrayList<>();
        long storageAfterClear = 0L;
        // After figure: only the highest version for each duplicated name plus its dependencies,
        // each counted once. Both figures are measured before cleanSameNameBundles requests any
        // removal, so this is a projection of what pruning leaves.
        for (MRNBundle bundle : latestMainBundle.values()) {
            storageAfterClear += sizeOfBundle(bundle.name, bundle.version);
            for (MRNBundle.MRNBundleDependency dependency : bundle.dependencies) {
                if (!beenCheckDepeAfter.contains(dependency.getCompleteName())) {
                    long size = sizeOfBundle(dependency.name, dependency.version);
                    storageAfterClear += size;
                    beenCheckDepeAfter.add(dependency.getCompleteName());
                }
            }
        }

        // 上报清理后的同名包占用储存空间
        if (storageAfterClear > 0) {
            Map<String, Object> options = MonitorUtils.createOptions();
            options.put("beforeCleanUp", String.valueOf(1));
            Babel.logRT(new Log.Builder("")
                    .tag("MRNSameNamePackageStorage")
                    .optional(options)
                    .reportChannel("prism-report-mrn")
                    .value(storageAfterClear) // 单位：B
                    .lv4LocalStatus(true)
                    .build());
            FLog.b("reportWBR", "tag:MRNSameNamePackageStorage; value:" +storageAfterClear + "; options" + options.toString());
        }
    }

    /**
     * 清理按照存储空间清理包，上报指标
     */
    private void cleanByStorage() {
        MRNBundleStore.getInstance();
        if (!ResReportConfig.instance.isStorageCleanEnabled()) {
            return;
        }

        // A limit of zero or below turns size-based pruning off.
        long maxStorage = ResReportConfig.instance.getMaxStorageSize();
        if (maxStorage <= 0) {
            return;
        }

        // 1、逻辑删除未使用过的包：
        // (1)上报删除前占用空间：只统计主包
        // (2)执行删除并上报
        // (3)上报删除后占用空间：只统计主包
        reportWbrStorage(0);
        cleanLruStorage(maxStorage);
        reportWbrStorage(1);
    }

    private long sizeOfBundle(String name, String version) {
        // The directory key joins name and version with an underscore; for example, name "a" and
        // version "1.0" give "a_1.0".
        String completeName = name + "_" + version;
        return sizeOfBundleDir(completeName);
    }

    private long sizeOfBundleDir(String bundleCompleteName) {
        return FileUtils.sizeOf(MRNBundleStore.getInstance().getBundleDir(bundleCompleteName));
    }

    private boolean isBaseBundle(String bundleName) {
        // Case-insensitive match against the single base bundle name.
        return "rn_mrn_base".equalsIgnoreCase(bundleName);
    }

    // 按最近使用时间倒序
    private static final Comparator<BundleUsageRecord> ORDER_DESC = new Comparator<BundleUsageRecord>() {
        @Override
        public int compare(BundleUsageRecord o1, BundleUsageRecord o2) {
            // Most recently used first: the arguments are swapped in Long.compare, so a larger
            // lastUseTime sorts earlier.
            return compareDesc(o1, o2);
        }

        public int compareDesc(BundleUsageRecord o1, BundleUsageRecord o2) {
            return Long.compare(o2.getLastUseTime(), o1.getLastUseTime());
        }
    };

    public void cleanLruStorage(long maxStorage) {
        File bundleFolder = MRNBundleStore.getInstance().getBundlesDir();
        // Stays -1 when measuring fails, which is at or below any non-negative limit, so a failed
        // measurement skips pruning.
        long totalStorage = -1;
        try {
            totalStorage = FileUtils.folderSize(bundleFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLog.b("reportWBR", "LRU清理开始-- 当前存储空间: " + totalStorage + "; 存储阈值: " + maxStorage);
        if (totalStorage <= maxStorage) {
            return;
        }

        MRNBundleStore mBundleStore = MRNBundleStore.getInstance();
        MRNBundleManager mBundleManager = MRNBundleManager.sharedInstance();
        List<MRNBundle> allBundles = mBundleStore.getAllBundles();
        // Names are ordered most recent first, so the used-bundle loop below walks from the end to
        // remove the least recently used first.
        List<String> usedBundles = BundleUsageRecorder.getInstance().getSortedBundleNames(ORDER_DESC);
        List<MRNBundle> unUsedBundles = new ArrayList<>();
        Map<String, List<String>> deWaitingMap = new HashMap<>();
        Map<String, MRNBundle> mainBundleMap = new HashMap<>();
        // Main bundles (type 1) without a usage record become the first candidates, and each one
        // is registered as a dependent under each of its dependencies' complete names. Every other
        // bundle is indexed by complete name as a dependency that may be deleted.
        for (MRNBundle bundle : allBundles) {
            if (bundle.bundleType == 1) {
                if (!usedBundles.contains(bundle.name)) {
                    unUsedBundles.add(bundle);
                }
                for (MRNBundle.MRNBundleDependency d : bundle.dependencies) {
                    // deWaitingMap maps a dependency's complete name to the names of the main
                    // bundles using it; a dependency used by two main bundles ends up listing
                    // both.
                    List<String> dePackages = deWaitingMap.get(d.getCompleteName());
                    if (dePackages == null) {
                        dePackages = new ArrayList<>();
                    }
                    dePackages.add(bundle.name);
                    deWaitingMap.put(d.getCompleteName(), dePackages);
                }
            } else {
                mainBundleMap.put(bundle.getCompleteName(), bundle);
            }
        }

        // 未使用过的包
        List<MRNBundle> toRemoveBundles = new ArrayList<>();
        // Unused main bundles go first, in store order, and the loop stops as soon as the
        // estimated total drops to the limit.
        if (unUsedBundles.size() > 0) {
            for (MRNBundle bundle : unUsedBundles) {
                if (bundle.bundleType == 1) {
                    long freeSize = collectDeleteBundle(toRemoveBundles, bundle, deWaitingMap, mainBundleMap, false, -1);
                    // The running total is an estimate, lowered by measured directory sizes;
                    // nothing is deleted until the final call.
                    totalStorage -= freeSize;
                    if (totalStorage <= maxStorage) {
                        break;
                    }
                }
            }
        }

        // 使用过的包
        if (totalStorage > maxStorage) {
            // Then used bundles go from least to most recent, and names with no stored bundle are
            // skipped.
            for (int i = usedBundles.size() - 1; i >= 0; i--) {
                String packageCompleteName = usedBundles.get(i);
                MRNBundle bundle = mBundleStore.getBundle(packageCompleteName);
                if (bundle == null) {
                    continue;
                }
                // The last use time passed here appears only in the log line.
                long freeSize = collectDeleteBundle(toRemoveBundles, bundle, deWaitingMap, mainBundleMap, true,
                        BundleUsageRecorder.getInstance().getRecord(packageCompleteName).getLastUseTime());
                totalStorage -= freeSize;
                if (totalStorage <= maxStorage) {
                    break;
                }
            }
        }
        // Everything collected in both passes is removed in one batch, even when the total stays
        // above the limit after every candidate.
        mBundleManager.removeBundlesAndInstances(toRemoveBundles);
    }

    /**
     * Queues a main bundle plus any dependency it alone uses, and returns the bytes they occupy.
     * For example, if A and B both use D, removing A finds dependents [A, B], so D stays and the
     * list becomes [B]. Removing B later finds [B] alone and queues D as well.
     */
    private long collectDeleteBundle(List<MRNBundle> toRemoveBundles, MRNBundle bundle, Map<String, List<String>> deWaitingMap, Map<String,
            MRNBundle> mainBundleMap, boolean needLog, long lastActiveTime) {
        MRNBundleStore mBundleStore = MRNBundleStore.getInstance();
        bundle.mDeleteSource = "overStorage";
        toRemoveBundles.add(bundle);

        long releaseStorageSize = FileUtils.sizeOf(mBundleStore.getBundleDir(bundle.getCompleteName()));
        if (needLog) {
            FLog.b("reportWBR", "LRU删除使用过的包（主包）: " + bundle.getCompleteName() + "; 使用时间: " + lastActiveTime + "; 删除的包大小: " + releaseStorageSize);
        } else {
            FLog.b("reportWBR", "LRU删除未使用过的包（主包）: " + bundle.getCompleteName() + "; 删除的包大小: " + releaseStorageSize);
        }

        for (MRNBundle.MRNBundleDependency d : bundle.dependencies) {
            String depPackageCompaleName = d.getCompleteName();

            List<String> dePackages = deWaitingMap.get(depPackageCompaleName);

            FLog.b("reportWBR", "有子包 : " + depPackageCompaleName + "; 子包被 " + dePackages + " 使用了");
            // A null or empty dependents list means the dependency is not tracked, so it is left
            // alone.
            if (dePackages != null && dePackages.size() != 0) {
                // A dependency is removed with this bundle only when this bundle is its sole
                // remaining dependent.
                if (dePackages.size() == 1 && dePackages.get(0).equals(bundle.name)) {
                    MRNBundle dependency = mainBundleMap.get(depPackageCompaleName);
                    // A dependency not found among the indexed non-main bundles is skipped, and
                    // the continue also skips dropping this name from its list.
                    if (dependency == null) {
                        continue;
                    }
                    dependency.mDeleteSource = "overStorage";
                    toRemoveBundles.add(dependency);

                    long depSize = FileUtils.sizeOf(mBundleStore.getBundleDir(dependency.getCompleteName()));
                    releaseStorageSize += depSize;
                    if (needLog) {
                        FLog.b("reportWBR", "LRU删除使用过的包（子包）: " + dependency.getCompleteName() + "; 使用时间: " + lastActiveTime + "; 删除的包大小: " + depSize);
                    } else {
                        FLog.b("reportWBR", "LRU删除未使用过的包（子包）: " + dependency.getCompleteName() + "; 删除的包大小: " + depSize);
                    }
                }

                // Dropping this name lets a later removal of the last remaining dependent take the
                // dependency with it.
                dePackages.remove(bundle.name);
            }
        }

        return releaseStorageSize;
    }

    /**
     * isBeforeWipe is sent as-is in "beforeCleanUp". The store is split by usage and two
     * MRNWBRStorage logs are sent, the used one first.
     */
    private void reportWbrStorage(int isBeforeWipe) {
        MRNBundleStore mBundleStore = MRNBundleStore.getInstance();
        Map<String, BundleUsageRecord> allUsed = BundleUsageRecorder.getInstance().getRecords();

        Map<String, MRNBundle> unUsedBundleMap = new HashMap<>();
        List<MRNBundle> allBundle = mBundleStore.getAllBundles();
        for (MRNBundle bundle : allBundle) {
            // Every main bundle starts out here, keyed by name, as unused; bundles with a positive
            // use count are moved out below.
            if (bundle.bundleType == 1) {
                unUsedBundleMap.put(bundle.name, bundle);
            }
        }

        // 上报占用空间（分未使用的主包、主包使用过的占用空间）
        Map<String, String> usedBundleMap = new HashMap<>();
        List<String> beenCheckDepe = new ArrayList<>();
        long usedBundleStorage = 0;
        for (Map.Entry<String, BundleUsageRecord> entry : allUsed.entrySet()) {
            // A record with a use count of zero or below counts as unused.
            if (entry.getValue().getUseCount() <= 0) {
                continue;
            }
            if (unUsedBundleMap.containsKey(entry.getKey())) {
                MRNBundle entryBundle = unUsedBundleMap.get(entry.getKey());
                if (entryBundle == null) {
                    continue;
                }
                usedBundleStorage += sizeOfBundle(entryBundle.name, entryBundle.version);
                usedBundleMap.put(entryBundle.name, entryBundle.version);
                for (MRNBundle.MRNBundleDependency d : entryBundle.dependencies) {
                    // The shared list carries over into the unused pass, so each dependency is
                    // counted once across both figures. A dependency of both a used and an unused
                    // bundle counts only on the used side.
                    if (!beenCheckDepe.contains(d.getCompleteName())) {
                        usedBundleStorage += sizeOfBundle(d.name, d.version);
                        beenCheckDepe.add(d.getCompleteName());
                    }
                }
                unUsedBundleMap.remove(entry.getKey());
            }
        }

        Map<String, Object> options = MonitorUtils.createOptions();
        options.put("hasUsed", "1");
        // Used names are passed as the key set itself, while unused names below are passed as its
        // string form.
        options.put("bundleNames", usedBundleMap.keySet());
        options.put("beforeCleanUp", String.valueOf(isBeforeWipe));
        Babel.logRT(new Log.Builder("")
                .tag("MRNWBRStorage")
                .optional(options)
                .reportChannel("prism-report-mrn")
                .value(usedBundleStorage) // 单位：B
                .lv4LocalStatus(true)
                .build());
        FLog.b("reportWBR", "tag:MRNWBRStorage; value:" + usedBundleStorage + "; options" + options.toString());

        long unUsedBundleStorage = 0L;
        for (MRNBundle bundle : unUsedBundleMap.values()) {
            unUsedBundleStorage += sizeOfBundle(bundle.name, bundle.version);
            for (MRNBundle.MRNBundleDependency d : bundle.dependencies) {
                if (!beenCheckDepe.contains(d.getCompleteName())) {
                    unUsedBundleStorage += sizeOfBundle(d.name, d.version);
                    beenCheckDepe.add(d.getCompleteName());
                }
            }
        }
        options = MonitorUtils.createOptions();
        options.put("hasUsed", "0");
        options.put("bundleNames", unUsedBundleMap.keySet().toString());
        options.put("beforeCleanUp", String.valueOf(isBeforeWipe));
        Babel.logRT(new Log.Builder("")
                .tag("MRNWBRStorage")
                .optional(options)
                .reportChannel("prism-report-mrn")
                .value(unUsedBundleStorage) // 单位：B
                .lv4LocalStatus(true)
                .build());
        FLog.b("reportWBR","tag:MRNWBRStorage; value:" + unUsedBundleStorage  + "; options" + options.toString());
    }

    private void reportCodeCacheStorage() {
        // The value is the byte size of the whole cache directory, and the names list holds one
        // bundle name per registry entry.
        long size = FileUtils.sizeOf(CodeCacheManager.getInstance().getCacheDir());
        Collection<CodeCacheEntry> codeCachePackages = CodeCacheManager.getInstance().getRegistry().getEntries();
        List<String> names = new ArrayList<>();
        for (CodeCacheEntry pack : codeCachePackages) {
            names.add(pack.getBundleName());
        }
        Map<String, Object> options = MonitorUtils.createOptions();
        options.put("bundleNames", names.toString());
        options.put("bundleCounts", names.size());
        Babel.logRT(new Log.Builder("")
                .tag("MRNCodeCacheStorageSpace")
                .optional(options)
                .reportChannel("prism-report-mrn")
                .value(size)
                .lv4LocalStatus(true)
                .build());
        FLog.b("reportWBR","tag:MRNCodeCacheStorageSpace; value:" + size  + "; options" + options.toString());
    }

    /**
     * Not gated by isEnabled and runs on the caller's thread. It measures the bundle folder and
     * sends the total with the bundle count and the caller's beforeDownload marker.
     */
    public void reportHomepageDownload(int beforeDownload) {
        File bundleFolder = MRNBundleStore.getInstance().getBundlesDir();
        // Stays -1 when measuring the folder fails, and that -1 is then reported as the value.
        long totalStorage = -1;
        try {
            totalStorage = FileUtils.folderSize(bundleFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> options = MonitorUtils.createOptions();
        options.put("bundleCount", MRNBundleStore.getInstance().getAllBundles().size());
        options.put("beforeDownload", beforeDownload);
        Babel.logRT(new Log.Builder("")
                .tag("MRNHomepageDownloadStorage")
                .optional(options)
                .reportChannel("prism-report-mrn")
                .value(totalStorage)
                .lv4LocalStatus(true)
                .build());
        FLog.b("reportWBR","tag:MRNHomepageDownloadStorage; value:" + totalStorage  + "; options" + options.toString());
    }


    /**
     * Runs on the caller's thread. The value is a fixed 0 and the information is carried in the
     * options.
     */
    public void reportPredownload(String multilevelOrSingleSource, String taskFrom, List<String> dishNames) {
        if (!isEnabled()) {
            return;
        }
        Map<String, Object> options = MonitorUtils.createOptions();
        options.put("type", multilevelOrSingleSource);
        options.put("from", taskFrom);
        // preload_info is added only for a non-empty name list.
        if (dishNames != null && dishNames.size() > 0) {
            options.put("preload_info", dishNames);
        }

        Babel.logRT(new Log.Builder("")
                .tag("MRNBundlePredownload")
                .optional(options)
                .reportChannel("prism-report-mrn")
                .value(0) // 无意义
                .lv4LocalStatus(true)
                .build());
        FLog.b("reportWBR","tag:reportPreloadUsage; options" + options.toString());
    }

}
