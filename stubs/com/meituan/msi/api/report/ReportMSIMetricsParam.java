/*
 * Stand-in for the MSI SDK's reportMSIMetrics request: the metrics as the page sent them.
 */
package com.meituan.msi.api.report;

import com.google.gson.JsonElement;

public class ReportMSIMetricsParam {
    public JsonElement metrics;
}
