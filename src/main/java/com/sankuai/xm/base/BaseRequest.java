package com.sankuai.xm.base;

import com.sankuai.xm.network.httpurlconnection.JsonRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON request base of the IM services: a URL, the given parameters, and a body that each
 * request builds itself.
 */
public abstract class BaseRequest extends JsonRequest {

    public BaseRequest(String url, Map<String, Object> params) {
        super(url);
        setParams(params);
    }

    protected abstract JSONObject buildJsonBody() throws JSONException;

    @Override
    protected JSONObject buildJson() throws JSONException {
        return buildJsonBody();
    }
}
