/*
 * toStatus turns a switch state into the status number: true gives 1, false gives 2.
 */
package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 预订开关更新请求：pageId 为开关所在页面，status 为 1 开、2 关
 */
data class StoreParamsUpdateRqBody5(val pageId: Int, val status: Int) {
    companion object {
        @JvmStatic
        fun toStatus(on: Boolean): Int = if (on) 1 else 2
    }
}
