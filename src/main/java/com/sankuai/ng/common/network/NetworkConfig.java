/*
 * Per-backend settings for NetworkClientFactory. The host, call factory and call adapter factories
 * go into the builder in createRetrofit, and the custom and default interceptor lists are appended
 * after the built-in trace, header and params interceptors.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.r;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络配置
 *
 */
public interface NetworkConfig {

    /**
     * 返回网络请求的host
     */
    String getHost();

    /**
     * 返回网路请求的头部
     */
    HashMap<String, String> getHeaders();

    /**
     * 返回网络请求的公参
     */
    HashMap<String, String> getParams();

    /**
     * 返回自定义的 Interceptors
     */
    List<r> getCustomInterceptors();

    /**
     * 外部添加默认网络处理
     */
    List<r> getDefaultInterceptors();

    /**
     * 返回自定义的 CallAdapterFactory
     */
    List<com.sankuai.ng.retrofit2.e.a> getCallAdapterFactoryList();

    /**
     * 返回网络请求的通用header
     */
    Map<String, String> getCommonHeaders();

    com.sankuai.ng.retrofit2.raw.a.a_2 getCallFactory();

}
