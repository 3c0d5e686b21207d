package com.sankuai.ngboss.app.mrn

import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException

class RetryInterceptor : Interceptor {
    private val maxRetries = 3

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        var request = chain.getRequest()
        var retries = 0
        // This loops until a call succeeds, shouldRetry refuses or this request's retries run out.
        // Each retry sets "Connection: close" so the connection is not kept for reuse.
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (shouldRetry(e) && retries++ < maxRetries) {
                    request = request.newBuilder()
                        .header("Connection", "close")
                        .build()
                } else {
                    throw e
                }
            }
        }
    }

    private fun shouldRetry(e: IOException): Boolean {
        var retry = false
        if (e is EOFException) {
            retry = true
        }
        if (e is SocketTimeoutException) {
            retry = true
        }
        // An EOFException anywhere in the cause chain qualifies. A SocketTimeoutException counts
        // only at the top level.
        var cause = e.cause
        while (cause != null) {
            if (cause is EOFException) {
                retry = true
            }
            cause = cause.cause
        }
        // The retry limit is counted per request in intercept. Its post-increment allows counts
        // 0, 1 and 2, so there are at most 3 retries for each request.
        if (retry) {
            return true
        }
        return false
    }
}
