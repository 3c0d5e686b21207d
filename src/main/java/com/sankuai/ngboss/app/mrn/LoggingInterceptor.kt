/*
 * Times each call and writes its request, timings and response or error to NetworkLog. Nothing is
 * written until chain.proceed returns or throws, so all entries for one call are appended after
 * that call has finished. On success the entries are appended without calling NetworkLog.end(). On
 * failure the method writes the request, the timings and an error message, calls NetworkLog.end(),
 * and rethrows the same exception.
 */
package com.sankuai.ngboss.app.mrn

import com.sankuai.meituan.retrofit2.Request
import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.ng.common.network.log.NetworkLog
import com.sankuai.ng.commonutils.d
import com.sankuai.ng.commonutils.l
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        val request = chain.getRequest()
        // A null request is handed on without being timed or logged.
        if (request == null) {
            return chain.proceed(request)
        }
        val requestStartTime = System.currentTimeMillis()
        val requestStartTimeString = d.a(requestStartTime)
        return try {
            val response = chain.proceed(request)
            // The request details are logged only after the response arrives, so the start time
            // string is captured before proceed to keep it accurate.
            NetworkLog.append("requestStartTime : ", requestStartTimeString)
            logRequest(request)

            if (requestStartTime > -1) {
                val requestEndTime = System.currentTimeMillis()
                NetworkLog.append("requestEndTime : ", d.a(requestEndTime))
                // The cost is the end time minus the start time. For example, a start of 1000 and
                // an end of 1250 logs 250 ms.
                NetworkLog.append("requestCostTime : ", (requestEndTime - requestStartTime), "ms")
            }
            logResponse(response)
            response
        } catch (e: Exception) {
            // SocketTimeoutException, ConnectException and other SocketException types produce
            // "network error" followed by the message. Every other exception is formatted by l.a.
            val errMsg = when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is SocketException -> "network error\n${e.message}"
                else -> l.a(e)
            }
            NetworkLog.append("requestStartTime : ", requestStartTimeString)
            logRequest(request)
            val requestEndTime = System.currentTimeMillis()
            NetworkLog.append("requestEndTime : ", d.a(requestEndTime))
            NetworkLog.append("requestCostTime : ", (requestEndTime - requestStartTime), "ms")
            NetworkLog.append(errMsg)
            NetworkLog.end()
            // Rethrowing the original exception keeps logging from changing what the caller sees.
            throw e
        }
    }

    private fun logRequest(request: Request?) {
        if (request == null) {
            NetworkLog.append("request is null")
            return
        }
        NetworkLog.append("requestMethod : ", request.method())
        NetworkLog.append("requestUrl : ", request.url())
        val requestHeader = request.headers()
        val headerStringBuilder = StringBuilder(1024)
        headerStringBuilder.append("requestHeaders : ")
        headerStringBuilder.append("{")
        // Headers come out as a JSON-like object, for example {"a":"1","b":"2"}. A comma goes only
        // before the second and later entries.
        for (i in requestHeader.indices) {
            val header = requestHeader[i]
            if (i > 0) {
                headerStringBuilder.append(",")
            }
            headerStringBuilder.append("\"").append(header.getName()).append("\"").append(":")
                .append("\"").append(
                    header.getValue()
                ).append("\"")
        }
        headerStringBuilder.append("}")
        NetworkLog.append(headerStringBuilder.toString())
    }

    private fun logResponse(response: b?) {
        if (response == null) {
            NetworkLog.append("response is null")
            return
        }
        NetworkLog.append("responseCode : ", response.code())
        val responseHeaders = response.headers()
        val headerStringBuilder = StringBuilder()
        headerStringBuilder.append("responseHeaders : ")
        headerStringBuilder.append("{")
        // Null response headers still log "responseHeaders : {}".
        if (responseHeaders != null) {
            for (i in responseHeaders.indices) {
                val header = responseHeaders[i]
                if (i > 0) {
                    headerStringBuilder.append(",")
                }
                headerStringBuilder.append("\"").append(header.getName()).append("\"").append(":")
                    .append("\"").append(header.getValue()).append("\"")
            }
        }
        headerStringBuilder.append("}")
        NetworkLog.append(headerStringBuilder.toString())
        NetworkLog.append("responseContentLength : ", response.body().contentLength())
        // This logs the name of the thread that ran the chain.
        NetworkLog.append("currentThread : ", Thread.currentThread().name)
    }
}
