/*
 * toStatus maps on to 1 and off to 2 for the status field.
 */
package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 门店开关更新请求：status 为 1 开、2 关
 */
data class StoreParamsUpdateRqBody2(val status: Int) {
    companion object {
        @JvmStatic
        fun toStatus(on: Boolean): Int = if (on) 1 else 2
    }
}
