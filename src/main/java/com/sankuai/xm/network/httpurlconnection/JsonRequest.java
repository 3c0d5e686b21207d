/*
 * Holds a request whose body is a JSON object, either set directly with setJson or built lazily
 * from a parameter map. Fluent setters for the URL, options and retry policy go to the base
 * request. getJson caches the first object it builds, so changing params after the first read does
 * not change the body unless setJson replaces the object.
 */
package com.sankuai.xm.network.httpurlconnection;

import java.util.Map;

import com.sankuai.xm.network.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseRequest {

    private JSONObject json = null;
    /**
     * 参数信息
     */
    protected Map<String, Object> params = null;

    public JsonRequest(String url) {
        setUrl(url);
    }

    /**
     * api方法，用于存储参数
     */
    public JsonRequest putParam(String key, String value) {
        addParam(key, value);
        return this;
    }

    public JsonRequest setOption(RequestOption option) {
        addOption(option);
        return this;
    }

    /**
     * 子类重写该方法，可以修改请求内容
     */
    public JSONObject getJson() throws JSONException {
        if (json == null) {
            json = buildJson();
        }

        return json;
    }

    public JsonRequest setJson(JSONObject json) {
        this.json = json;
        return this;
    }

    public JsonRequest setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public com.sankuai.xm.network.httpurlconnection.retry.RetryPolicy getRetryPolicy() {
        return super.currentRetryPolicy();
    }

    public JsonRequest setRetryPolicy(com.sankuai.xm.network.httpurlconnection.retry.RetryPolicy retryPolicy) {
        super.applyRetryPolicy(retryPolicy);
        return this;
    }

    /**
     * JSONObject.get throws on a missing key; that exception is caught here, so a missing key
     * returns null, as does a null JSON object.
     */
    public Object getValue(String key) {
        try {
            if (getJson() != null) {
                return getJson().get(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 子类重写该方法，可以修改请求内容
    protected JSONObject buildJson() throws JSONException {
        // A null params map gives no JSON, which getBody turns into an empty string.
        return (params != null) ? new JSONObject(params) : null;
    }

    @Override
    public String getBody() {
        JSONObject jsonObject = null;
        try {
            jsonObject = getJson();
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        } catch (Exception e) {
        }
        // Reached when there is no JSON or building it fails, since every exception above is
        // swallowed.
        return "";
    }
}
