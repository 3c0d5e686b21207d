/*
 * Process-wide holder for the monitor configuration and a per-level cache of reporters. setConfig
 * must run before getConfig or getReporter, since both throw while no config is set. getReporter
 * resolves an empty level to a default chosen by the config. It then returns the cached reporter
 * for that level, or asks the config's factory for a new one and stores it.
 */
package com.sankuai.ng.business.monitor.analysis;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MonitorAnalysis {
    private MonitorConfig config;

    private Map<String, Reporter> reporterCache = new ConcurrentHashMap<>();

    private MonitorAnalysis() {
    }

    /**
     * Holder class idiom: the singleton is built on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final MonitorAnalysis instance = new MonitorAnalysis();
    }

    public static MonitorAnalysis getInstance() {
        return InstanceHolder.instance;
    }

    public Reporter getDefaultReporter(){
        return getReporter("");
    }

    public Reporter getReporter(String reporterLevel) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        // An empty or null level becomes "techportal" or "eco" depending on the config, so
        // getDefaultReporter and getReporter("techportal") can share one cache entry.
        if(StringUtils.isEmpty(reporterLevel)){
            if(config.isTechportal()){
                reporterLevel = "techportal";
            }else {
                reporterLevel = "eco";
            }
        }
        // Each level is created once through the factory and reused afterwards; replacing the
        // config with setConfig does not clear reporters already cached.
        Reporter reporter = reporterCache.get(reporterLevel);
        if(reporter == null){
            reporter = config.getReporterFactory().createReporter(reporterLevel);
            reporterCache.put(reporterLevel,reporter);
        }
        return reporter;
    }

    public void setConfig(MonitorConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        this.config = config;
    }

    public MonitorConfig getConfig() {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        return config;
    }


}
