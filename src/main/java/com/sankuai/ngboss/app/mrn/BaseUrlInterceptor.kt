/*
 * Rewrites the target of marked requests so that they go to the host from NetworkConfig.getHost().
 * The original path and query are kept. Requests without the header pass through unchanged.
 */
package com.sankuai.ngboss.app.mrn

import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.ng.common.network.NetworkConfig
import com.sankuai.ng.retrofit2.q
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import java.io.IOException
import java.net.URL

/**
 * Header中带有 hideBaseURL: 1 的请求，改用 provider 所给域名的协议、主机和端口
 */
class BaseUrlInterceptor(private val networkProvider: NetworkConfig) : Interceptor {
    private val hideUrlHeader = "hideBaseURL"
    private val hideUrlValue = 1

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        val request = chain.getRequest()
        if (!StringUtils.isEmpty(request.header(hideUrlHeader))) {
            val headerValue = request.header(hideUrlHeader)
            // The header is not removed, so the rewritten request still carries it downstream.
            if (headerValue.toInt() == hideUrlValue) {
                val newHttpUrl = q.c(request.url())
                // getHost() is parsed again on every request, so a host change in the provider
                // applies to the next call. Only its protocol, host and port are used.
                val netUrl = URL(networkProvider.getHost())
                val newUrl = newHttpUrl.i().a(netUrl.protocol).b(netUrl.host)
                // URL.port is -1 when the host has no explicit port. In that case the protocol's
                // default port is used.
                val netPort = if (netUrl.port == -1) netUrl.defaultPort else netUrl.port
                // If the protocol has no default port, netPort stays -1. The range check then
                // leaves the port alone.
                if (netPort in 1..65535) {
                    newUrl.a(netPort)
                }
                val newRequest = request.newBuilder()
                    .url(newUrl.b().toString())
                    .build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(request)
    }
}
