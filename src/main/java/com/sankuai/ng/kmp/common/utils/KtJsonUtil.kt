/*
 * Shares one Json configuration for encoding and decoding. toJson and toObject catch any
 * exception, log it through Logger.e and return null, so null signals failure. Being inline and
 * reified, they resolve T's serializer at each call site.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.kmp.common.logger.Logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object KtJsonUtil {

    const val TAG = "KtJsonUtil"

    /**
     * coerceInputValues is false, so a null for a non-null field fails decoding and toObject
     * returns null. Unknown keys are skipped, and null properties are left out of the output.
     */
    val json = Json {
        //编码时输出默认值
        encodeDefaults = true
        //ignoreUnknownKeys 忽略未知字段
        ignoreUnknownKeys = true
        //将null值换成默认值,此配置有效即可忽略非空字段的检查,避免记录认证不能过的异常
        coerceInputValues = false
        //是否忽略JSON文件字符串中的一些特殊字符
        isLenient = true
        //配置JSON格式化之类的功能,如果使用到 prettyPrint = true,请封装对应的逻辑
        prettyPrint = true
        //不输出值为null的字段
        explicitNulls = false
    }

    inline fun <reified T> toJson(data: T): String? {
        return try {
            json.encodeToString(data)
        } catch (e: Exception) {
            Logger.e(TAG, "toJson:${e.stackTraceToString()}")
            null
        }
    }

    inline fun <reified T> toObject(data: String): T? {
        return try {
            json.decodeFromString(data)
        } catch (e: Exception) {
            Logger.e(TAG, "toObject:${e.stackTraceToString()}")
            null
        }
    }
}
