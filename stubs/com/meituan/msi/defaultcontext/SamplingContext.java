/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): a container's MSI context
 * that keeps the sampling rates of its API reports, one for all and one per API (keyed by scope
 * and name).
 */
package com.meituan.msi.defaultcontext;

import com.meituan.msi.context.MsiContext;

import java.util.HashMap;
import java.util.Map;

public class SamplingContext implements MsiContext {

    private int generalRate;
    private final Map<String, Integer> apiRates = new HashMap<>();

    public static String getSampleKey(String scope, String name) {
        return scope + "." + name;
    }

    public void setSampling(int generalRate, Map<String, Integer> apiRates) {
        this.generalRate = generalRate;
        this.apiRates.clear();
        this.apiRates.putAll(apiRates);
    }
}
