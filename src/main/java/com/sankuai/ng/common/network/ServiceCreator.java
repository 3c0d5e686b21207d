package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.ad;

/**
 * 创建RetrofitService
 */

public class ServiceCreator implements NetworkFactory {
    // 网络配置信息
    private NetworkConfig provider;
    // 复用 Retrofit
    private volatile ad retrofit;

    /**
     * Rejects null here so createService always has a config to build from.
     */
    public ServiceCreator(NetworkConfig provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        this.provider = provider;
    }

    /**
     * 提供 Service 实现
     * @param service Class
     * @param <T> 模版类
     * @return Service 实现类
     */
    @Override
    public <T> T createService(Class<T> service) {
        // The Retrofit instance is built on the first request and then reused for every service
        // from this creator.
        if (retrofit == null ) {
            retrofit = NetworkClientFactory.createRetrofit(provider);
        }

        return retrofit.a(service);
    }
}
