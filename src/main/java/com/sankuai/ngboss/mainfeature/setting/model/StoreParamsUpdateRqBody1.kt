/*
 * toStatus turns a switch state into the status number: true gives 1, false gives 2.
 */
package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 门店开关更新请求：type 为开关所属业务，status 为 1 开、2 关
 */
data class StoreParamsUpdateRqBody1(val type: Int, val status: Int) {
    companion object {
        @JvmStatic
        fun toStatus(on: Boolean): Int = if (on) 1 else 2
    }
}
