/*
 * Builds Retrofit service proxies for one base URL. The constructor wraps a Config in a
 * ServiceCreator once, and createService delegates to it. Config supplies the host, a token header
 * from UserCenter, and an OkHttp client whose newCall serves as the call factory. Every other hook
 * returns an empty collection.
 */
package com.sankuai.ngboss.baselibrary.network;

import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.common.network.NetworkClientFactory;
import com.sankuai.ng.common.network.NetworkConfig;
import com.sankuai.ng.common.network.NetworkFactory;
import com.sankuai.ng.common.network.ServiceCreator;
import com.sankuai.ng.retrofit2.e;
import com.sankuai.ng.retrofit2.r;
import com.sankuai.ng.retrofit2.raw.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 按 baseUrl 创建 Retrofit Service 的网络工厂，注册到 NetworkManager 的某个 uniqueKey 下；
 * 请求带上当前登录账号的 token 头
 */
public class ServiceFactory implements NetworkFactory {

    /**
     * Created once per factory, so all services from one ServiceFactory share one Config and its
     * client.
     */
    private final ServiceCreator creator;

    public ServiceFactory(String baseUrl) {
        this.creator = new ServiceCreator(new Config(baseUrl));
    }

    @Override
    public <T> T createService(Class<T> service) {
        return creator.createService(service);
    }

    private static final class Config implements NetworkConfig {
        private final String host;
        /**
         * Created together with its Config, which means once per ServiceFactory.
         */
        private final OkHttpClient client = NetworkClientFactory.createOkHttpClient();

        Config(String host) {
            this.host = host;
        }

        @Override
        public String getHost() {
            return host;
        }

        /** The signed-in account's token, read for each request. */
        @Override
        public HashMap<String, String> getHeaders() {
            // Builds a new map on each call, so changing the returned map has no effect on later
            // calls.
            HashMap<String, String> headers = new HashMap<>();
            String token = UserCenter.getInstance().getToken();
            // A null or empty token adds no header at all, so a request made before login goes out
            // without a token rather than with an empty one.
            if (token != null && !token.isEmpty()) {
                headers.put("token", token);
            }
            return headers;
        }

        @Override
        public HashMap<String, String> getParams() {
            return new HashMap<>();
        }

        @Override
        public List<r> getCustomInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public List<r> getDefaultInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public List<e.a> getCallAdapterFactoryList() {
            return Collections.emptyList();
        }

        @Override
        public Map<String, String> getCommonHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public a.a_2 getCallFactory() {
            // The method reference adapts OkHttpClient.newCall to the call-factory interface, so
            // every call goes through this Config's own client.
            return client::newCall;
        }
    }
}
