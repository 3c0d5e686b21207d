/*
 * Decides whether the promotion detail screen uses the native path. It reads the string stored
 * under configKey in SpHelper and returns useNative from its NgPromotionV1 form.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.util.Log

/**
 * 是否启用mrn营销详情控制开关
 */
class PromotionMrnControl private constructor() {
    companion object PromotionMrnEntrance {

        val configKey = "promotion_detail_mrn2native_control"

        fun isNativeEnabled(): Boolean {
            return try {
                val promotionData = SpHelper.getInstance().getString(configKey)
                // A stored literal "false" short-circuits to false without JSON parsing; any other
                // text is parsed.
                if (StringUtils.contentEquals(promotionData, "false")) {
                    return false
                }
                JsonUtils.fromJson(promotionData, NgPromotionV1::class.java).useNative
            } catch (e: Exception) {
                Log.e("PROMOTION_MRN_ENTRANCE", "bad promotion_detail_mrn2native_control data: ", e)
                false
            }
        }
    }
}
