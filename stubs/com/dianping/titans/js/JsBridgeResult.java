/*
 * Stand-in for the web container's (KNB) JS bridge: a result given back to the page as named
 * properties.
 */
package com.dianping.titans.js;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeResult {

    private final JSONObject properties = new JSONObject();

    public void putProperty(String name, Object value) {
        try {
            properties.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
