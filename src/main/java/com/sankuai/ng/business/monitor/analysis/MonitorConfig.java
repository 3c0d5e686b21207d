/*
 * Supplies the reporter factory, default-level choice and extra payload parameters.
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.HashMap;

public interface MonitorConfig {
    boolean isTechportal();
    ReporterFactory getReporterFactory();
    HashMap<String, Object> getExtraParams();
}
