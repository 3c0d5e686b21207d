/*
 * Stand-in for the NV network service that the location SDK's requests go through; it keeps the
 * interceptors each request passes.
 */
package com.dianping.nvnetwork;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NVDefaultNetworkService {

    public interface RxInterceptor {
        Request intercept(Request request);
    }

    private final List<RxInterceptor> interceptors;

    private NVDefaultNetworkService(List<RxInterceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public static class Builder {
        private final List<RxInterceptor> interceptors = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addRxInterceptor(RxInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public NVDefaultNetworkService build() {
            return new NVDefaultNetworkService(interceptors);
        }
    }
}
