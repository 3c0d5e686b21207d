/*
 * Creates the Reporter for a level; MonitorAnalysis caches each result.
 */
package com.sankuai.ng.business.monitor.analysis;

public interface ReporterFactory {
    Reporter createReporter(String reporterLevel);
}
