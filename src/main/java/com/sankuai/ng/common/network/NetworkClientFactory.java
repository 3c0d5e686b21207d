/*
 * Builds the network stack. createRetrofit takes a NetworkConfig and produces an ad instance,
 * using the interceptor chain from buildInterceptors. The createOkHttpClient overloads produce
 * OkHttp clients with fixed timeouts, an optional DNS override and extra interceptors.
 * customInterceptorProvider is static state that every later createOkHttpClient call reads.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.common.network.convert.GsonConverterFactory;
import com.sankuai.ng.common.network.eventlistener.EventListenerFactory;
import com.sankuai.ng.common.network.interceptor.HeaderInterceptor;
import com.sankuai.ng.common.network.interceptor.ParamsInterceptor;
import com.sankuai.ng.common.network.interceptor.ResponseInterceptor;
import com.sankuai.ng.common.network.interceptor.TraceInterceptor;
import com.sankuai.ng.common.threadpool.CallbackExecutorProvider;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.retrofit2.ad;
import com.sankuai.ng.retrofit2.r;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkClientFactory {
    private final static ConnectionPool connectionPool = new ConnectionPool();

    public interface CustomInterceptorProvider {
        List<Interceptor> getCustomInterceptors();
    }

    /**
     * Read when each client is built, so setting it only affects clients created afterwards.
     */
    public static CustomInterceptorProvider customInterceptorProvider;

    public static ad createRetrofit(NetworkConfig configProvider) {
        if (configProvider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        // The builder receives, in order, the config's call factory, a Gson converter factory, the
        // shared callback executor, the host, each of the config's call adapter factories and then
        // the interceptor list.
        ad.a builder = new ad.a();
        builder.a(configProvider.getCallFactory())
                .a(GsonConverterFactory.create())
                .a(CallbackExecutorProvider.getExecutor())
                .a(configProvider.getHost());

        //添加CallAdapter处理不同的自定义场景
        for (com.sankuai.ng.retrofit2.e.a adapterFactory : configProvider.getCallAdapterFactoryList()) {
            builder.a(adapterFactory);
        }

        // 添加拦截器
        builder.a(buildInterceptors(configProvider));

        return builder.a();
    }

    public static List<r> buildInterceptors(NetworkConfig config) {
        // Order is fixed: trace, header, params, the config's custom interceptors, its default
        // ones, then ResponseInterceptor last. For example, a config with two custom and one
        // default interceptor yields seven entries in that order. With a null config, both lists
        // are skipped, and HeaderInterceptor and ParamsInterceptor are given null.
        List<r> interceptors = new ArrayList<>();
        // trace interceptor
        interceptors.add(new TraceInterceptor());
        // 添加http header信息
        interceptors.add(new HeaderInterceptor(config));
        // param interceptor
        interceptors.add(new ParamsInterceptor(config));
        // 自定义 Interceptor
        if (config != null && !CollectionUtils.isEmpty(config.getCustomInterceptors())) {
            interceptors.addAll(config.getCustomInterceptors());
        }
        if (config != null && !CollectionUtils.isEmpty(config.getDefaultInterceptors())) {
            interceptors.addAll(config.getDefaultInterceptors());
        }

        // response 解析和error处理
        interceptors.add(new ResponseInterceptor());

        return interceptors;
    }

    /**
     * 创建okhttpclient
     */
    public static OkHttpClient createOkHttpClient() {
        return createOkHttpClient((Dns) null);
    }

    public static OkHttpClient createOkHttpClient(Dns dns) {
        return createOkHttpClient(dns, null);
    }

    public static OkHttpClient createOkHttpClient(Dns dnsProvider, List<Interceptor> intercepters) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Connects time out after 15 seconds; reads and writes each time out after 60 seconds.
        okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        // Each client gets its own new connection pool, so clients built here do not share
        // connections.
        okHttpClientBuilder.connectionPool(new ConnectionPool());
        okHttpClientBuilder.retryOnConnectionFailure(true);
        okHttpClientBuilder.eventListenerFactory(EventListenerFactory.create());
        //增加DNS解析
        if (dnsProvider != null) {
            okHttpClientBuilder.dns(dnsProvider);
        }
        // Interceptors passed in are added first, and the global provider's interceptors after
        // them. OkHttp runs application interceptors in the order they were added.
        if (!CollectionUtils.isEmpty(intercepters)) {
            for (Interceptor interceptor : intercepters) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
        }
        if (customInterceptorProvider != null) {
            List<Interceptor> customInterceptors = customInterceptorProvider.getCustomInterceptors();
            if (!CollectionUtils.isEmpty(customInterceptors) && !CollectionUtils.isEmpty(customInterceptors)) {
                for (Interceptor interceptor : customInterceptors) {
                    okHttpClientBuilder.addInterceptor(interceptor);
                }
            }
        }

        return okHttpClientBuilder.build();
    }
}
