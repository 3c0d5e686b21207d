/*
 * Sends one report from two ids, a label and a payload map.
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.Map;

public interface Reporter {
    void report(String id, String id2, String label, Map<String, Object> payload);
}
