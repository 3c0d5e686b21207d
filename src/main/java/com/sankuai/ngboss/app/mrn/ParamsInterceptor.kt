/*
 * Rebuilds each request's URL by passing every NetworkConfig.params entry to the URL builder's a
 * method, then sends a copy of the request with that URL. Entries with an empty key or a null
 * value are skipped. A SecurityException from the rest of the chain is rethrown as an IOException
 * that carries its message.
 */
package com.sankuai.ngboss.app.mrn

import com.sankuai.meituan.retrofit2.Request
import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.ng.common.network.NetworkConfig
import com.sankuai.ng.commonutils.StringUtils
import com.sankuai.ng.retrofit2.q
import java.io.IOException

class ParamsInterceptor(private val paramProvider: NetworkConfig) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        val httpUrlBuilder: q.a = q.c(chain.getRequest().url()).i()
        paramProvider.params?.let { params ->
            for ((key, value) in params) {
                if (!StringUtils.isEmpty(key) && value != null) {
                    httpUrlBuilder.a(key, value)
                }
            }
        }

        val newRequest: Request = chain.getRequest().newBuilder()
            .url(httpUrlBuilder.b().toString())
            .build()

        return try {
            chain.proceed(newRequest)
        } catch (e: SecurityException) {
            throw IOException(e.message)
        }
    }
}
