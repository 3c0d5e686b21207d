/*
 * Turns a customSampling request into a general sampling rate plus a per-API rate map, hands both
 * to the container's sampling context, then reports success.
 */
package com.meituan.msi.api.report;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.defaultcontext.SamplingContext;

import java.util.HashMap;

public class CustomSamplingApi implements IMsiApi {

    @MsiApiMethod(name = "customSampling", request = SamplingParam.class)
    public void customSampling(SamplingParam param, MsiCallback callback) {
        // Keys come from SamplingContext.getSampleKey(scope, name), so two entries with the same
        // scope and name leave only the later rate in the map.
        HashMap<String, Integer> customSampling = new HashMap<>();
        if (param.apiSampling != null) {
            for (SamplingParam.ApiSampling apiSampling : param.apiSampling) {
                customSampling.put(SamplingContext.getSampleKey(apiSampling.scope, apiSampling.name), apiSampling.sampleRate);
            }
        }

        ApiRequest request = callback.request;
        if (request != null) {
            MsiContext msiContext = request.getContainerContext().getMsiContext();
            // Any other context type drops these settings, yet success is still reported.
            if (msiContext instanceof SamplingContext) {
                ((SamplingContext) msiContext).setSampling(param.generalRate, customSampling);
            }
            callback.success(null);
        }
    }
}
