/*
 * Stand-in for the Retrofit fork's call factory over the NV network service (its obfuscated name
 * kept, as the app calls it); it keeps the service whose calls it would make.
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVDefaultNetworkService;

public class a {

    private final NVDefaultNetworkService service;

    private a(NVDefaultNetworkService service) {
        this.service = service;
    }

    public static a a(NVDefaultNetworkService service) {
        return new a(service);
    }
}
