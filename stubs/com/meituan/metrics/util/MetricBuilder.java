/*
 * Stand-in for the metrics SDK's metric builder: one metric as a JSON object of its name, value
 * and tags.
 */
package com.meituan.metrics.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricBuilder {

    private MetricBuilder() {
    }

    public static JSONObject build(String name, String value, JSONObject aTags, JSONObject tags)
            throws JSONException {
        JSONObject metric = new JSONObject();
        metric.put("metricsName", name);
        metric.put("metricsValue", value);
        if (aTags != null) {
            metric.put("aTags", aTags);
        }
        if (tags != null) {
            metric.put("tags", tags);
        }
        return metric;
    }
}
