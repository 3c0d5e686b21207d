/*
 * Before each request continues down the chain, records which MSI api issued it in the current
 * request extension's extra map. The record holds the key, name, referrer, source and scope of the
 * ApiRequest given at construction.
 */
package com.sankuai.meituan.kernel.net.msi.interceptor;

import com.meituan.msi.api.ApiRequest;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.ext.RequestExtension;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MsiExtraInterceptor implements Interceptor2 {

    private ApiRequest apiRequest;
    private String apiKey;

    public MsiExtraInterceptor(ApiRequest apiRequest, String apiKey) {
        this.apiRequest = apiRequest;
        this.apiKey = apiKey;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The tag is added before proceed, so it is in place while later interceptors and the call
        // run; the response comes back unchanged.
        addMsiExtra(RequestExtension.current(), apiRequest, apiKey);
        return chain.proceed(chain.getRequest());
    }

    // Attaches the MSI api details to the extension's extra map under "msi_extra".
    private void addMsiExtra(RequestExtension extension, ApiRequest request, String apiKey) {
        // With no current extension or no extra map, nothing is recorded, but the request still
        // proceeds.
        if (extension == null) {
            return;
        }
        Map<String, Object> extra = extension.getExtraMap();
        if (extra == null) {
            return;
        }
        Map msiExtra = new LinkedHashMap(8);
        msiExtra.put("api_key", apiKey);
        msiExtra.put("api_name", request.getName());
        msiExtra.put("bundle_name", request.getReferrer());
        msiExtra.put("env", request.getSource());
        msiExtra.put("scope", request.getScope());
        // put replaces any earlier "msi_extra" entry, and the LinkedHashMap keeps the five keys in
        // insertion order.
        extra.put("msi_extra", msiExtra);
    }
}
