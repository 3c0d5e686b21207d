/*
 * Copies every header from NetworkConfig.headers onto each outgoing request. Entries with an empty
 * key or a null value are skipped.
 */
package com.sankuai.ngboss.app.mrn

import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.ng.common.network.NetworkConfig
import com.sankuai.ng.commonutils.StringUtils
import java.io.IOException

class HeaderInterceptor(private val headerProvider: NetworkConfig) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        val builder = chain.getRequest().newBuilder()
        headerProvider.headers?.let { headers ->
            for ((key, value) in headers) {
                if (!StringUtils.isEmpty(key) && value != null) {
                    builder.addHeader(key, value)
                }
            }
        }
        val newRequest = builder.build()
        return try {
            chain.proceed(newRequest)
        } catch (e: SecurityException) {
            // Callers that only handle IOException also see security failures. The message is
            // kept, but the original exception is not attached as the cause.
            throw IOException(e.message)
        }
    }
}
