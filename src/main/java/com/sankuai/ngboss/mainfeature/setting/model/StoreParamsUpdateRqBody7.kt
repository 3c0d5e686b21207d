/*
 * Both helpers map true to 1 and false to 2, one for status and one for adjustOrderNoStatus.
 */
package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 改单配置更新请求：status 与 adjustOrderNoStatus 为 1 开、2 关
 */
data class StoreParamsUpdateRqBody7(val orgId: Long, val poiId: Long, val status: Int, val adjustOrderNoStatus: Int) {
    companion object {
        @JvmStatic
        fun toStatus(on: Boolean): Int = if (on) 1 else 2

        @JvmStatic
        fun toAdjustOrderNoStatus(on: Boolean): Int = if (on) 1 else 2
    }
}
