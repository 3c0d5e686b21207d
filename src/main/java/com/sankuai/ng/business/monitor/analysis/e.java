package com.sankuai.ng.business.monitor.analysis;

/**
 * The reporter factory under its short name, as the platform's reporters implement it.
 */
public interface e extends ReporterFactory {
}
