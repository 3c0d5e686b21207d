package com.sankuai.ng.business.monitor.analysis;

import java.util.HashMap;

/**
 * The monitor settings under their short names, as a push host implements them; they answer for
 * MonitorConfig, so such a host's settings can be handed to MonitorAnalysis.setConfig.
 */
public interface d extends MonitorConfig {

    /** Whether reports go to the tech portal. */
    boolean a();

    /** The factory of the reporters. */
    e b();

    /** The extra parameters added to every report. */
    HashMap<String, Object> c();

    @Override
    default boolean isTechportal() {
        return a();
    }

    @Override
    default ReporterFactory getReporterFactory() {
        return b();
    }

    @Override
    default HashMap<String, Object> getExtraParams() {
        return c();
    }
}
