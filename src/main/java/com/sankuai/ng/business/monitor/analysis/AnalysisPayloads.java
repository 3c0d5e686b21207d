/*
 * Builds report payloads that put the caller's parameters, merged with the configured extra
 * parameters, under a single "custom" key. It also forms an identity string for an object from its
 * class name and hash code.
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.HashMap;
import java.util.Map;

public final class AnalysisPayloads {

    /**
     * 构建 custom payload
     */
    public static HashMap<String, Object> buildCustomPayload(Map<String, Object> params) {
        HashMap<String, Object> payload = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        if (params != null) {
            custom.putAll(params);
        }
        // Extra parameters are added after the caller's, so on a duplicate key the configured
        // value wins; getConfig throws IllegalArgumentException if no config has been set.
        if (MonitorAnalysis.getInstance().getConfig().getExtraParams() != null) {
            custom.putAll(MonitorAnalysis.getInstance().getConfig().getExtraParams());
        }
        payload.put("custom", custom);
        return payload;
    }

    public static String identityString(Object obj) {
        // Null gives an empty string; otherwise the hash code digits follow the class name
        // directly, with no separator between them.
        return obj == null ? "" : (obj.getClass().getName() + obj.hashCode());
    }


}
