package com.meituan.msi.api.report;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * The JS call's arguments for customSampling: the rate for all API reports, and rates for single
 * APIs by scope and name.
 */
@MsiSupport
public class SamplingParam {
    public int generalRate;
    public List<ApiSampling> apiSampling;

    @MsiSupport
    public static class ApiSampling {
        public String scope;
        public String name;
        public int sampleRate;
    }
}
