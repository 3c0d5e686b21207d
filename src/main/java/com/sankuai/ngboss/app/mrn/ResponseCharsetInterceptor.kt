/*
 * Sends the request first, then may replace the response body. Responses that r.a rejects for this
 * method, and responses that declare Content-Encoding identity, are returned unchanged. Any other
 * response has its whole body read as a string and passed through BodyContentConverter. The result
 * is encoded in the body's charset and wrapped in a new body with a matching length, and the rest
 * of the response is copied.
 */
package com.sankuai.ngboss.app.mrn

import android.text.TextUtils
import com.sankuai.meituan.retrofit2.Request
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.aa
import com.sankuai.meituan.retrofit2.Header
import com.sankuai.meituan.retrofit2.r
import com.sankuai.meituan.retrofit2.raw.b
import com.sankuai.meituan.retrofit2.Interceptor
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * 将响应正文经 [BodyContentConverter] 转换后按响应的字符集重新写入
 */
class ResponseCharsetInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): b {
        val request = chain.getRequest()
        val response: b = chain.proceed(request)
        // Both catch branches rethrow unchanged, so failures from rewriteResponse reach the caller
        // as they are.
        try {
            return rewriteResponse(request, response)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Returns a copy of [response] whose body is passed through [BodyContentConverter],
     * or [response] itself when no rewrite applies.
     */
    @Throws(IOException::class)
    private fun rewriteResponse(request: Request, response: b): b {
        if (!r.a(request.method(), response)) {
            return response
        }
        if (isIdentityEncoded(response.headers())) {
            return response
        }
        val body: ResponseBody = response.body()
        // The whole body is read into memory here, and only the rebuilt body goes on to the
        // caller.
        val bodyByteArray = BodyContentConverter.convert(body.string())
        // The content length is taken from the encoded bytes, not from the string, because
        // multi-byte characters make the two differ.
        val encodedBytes = bodyByteArray.toByteArray(Charset.forName(resolveCharset(body)))
        val bodyNew: ResponseBody.a =
            body.newBuilder()
                .a(encodedBytes.size.toLong())
                .a(body.contentType())

        val responseBuilder: b.a =
            b.a(response)
                .a(
                    bodyNew
                        .a(ByteArrayInputStream(encodedBytes))
                        .a()
                )
        return responseBuilder.a()
    }

    private fun resolveCharset(body: ResponseBody): String {
        // With no content type, or no charset in it, the body is encoded as UTF-8.
        val charset = if (body.contentType() != null) aa.a(body.contentType())?.b()?.name() else null
        return charset ?: "UTF-8"
    }

    private fun isIdentityEncoded(headers: List<Header>?): Boolean {
        if (headers == null) {
            return false
        }
        for (header in headers) {
            // The header name must match "Content-Encoding" exactly, while the value is compared
            // to "identity" without regard to case. Null headers count as not identity.
            if (TextUtils.equals(header.getName(), "Content-Encoding")) {
                if (header.getValue() != null && header.getValue().equals("identity", ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    companion object {

    }
}
