/*
 * Accepts a metrics payload of any JSON shape, renders it as text, and passes it to
 * MetricsReporter only when that text parses as a JSON array; success is reported even when
 * nothing was sent.
 */
package com.meituan.msi.api.report;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.MetricsReporter;

import org.json.JSONArray;
import org.json.JSONException;

public class ReportMSIMetricsApi implements IMsiApi {

    @MsiApiMethod(name = "reportMSIMetrics", request = ReportMSIMetricsParam.class, scope = "private")
    public void reportMSIMetrics(ReportMSIMetricsParam param, MsiCallback callback) {
        String metric = toJsonString(param);
        try {
            JSONArray metrics = null;
            // An absent or JSON-null payload becomes an empty string, so report receives a null
            // array instead of attempting a parse.
            if (!TextUtils.isEmpty(metric)) {
                // org.json expects the text to start with '[', so an object payload such as
                // {"a":1} throws here and the report call is skipped.
                metrics = new JSONArray(metric);
            }

            MetricsReporter.report(metrics, callback);
        } catch (JSONException e) {
            // 非数组格式的指标不上报
        }
        callback.success(null);
    }

    private String toJsonString(ReportMSIMetricsParam param) {
        String result = "";

        JsonElement metrics = param.metrics;

        if (metrics == null || metrics.isJsonNull()) {
            return "";
        }

        if (metrics.isJsonObject()) {
            JsonObject jsonObject = metrics.getAsJsonObject();
            if (jsonObject != null) {
                result = jsonObject.toString();
            }

        } else if (metrics.isJsonArray()) {

            JsonArray jsonArray = metrics.getAsJsonArray();
            if (jsonArray != null) {
                result = jsonArray.toString();
            }
        } else if (metrics.isJsonPrimitive()) {
            // A string primitive is used as-is, so a string holding "[1,2]" still reaches the
            // reporter as an array, while numbers and booleans become plain text that fails
            // parsing.
            result = metrics.getAsString();
        }

        return result;
    }
}
