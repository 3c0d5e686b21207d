/*
 * One protocol template. The title getter maps the config's privacy and service types to fixed
 * titles and falls back to the constructor title for any other or null type.
 */
package com.sankuai.ngboss.login.model

import com.sankuai.ngboss.mainfeature.ConfigHolder

class ProtocolTO(val type: Int?, title: String?) {

    /**
     * 协议版本
     */
    val version: String? = null

    /**
     * 模板Id
     */
    val id: Long = -1

    /**
     * 模板链接
     */
    val url: String? = null

    /**
     * 模板标题
     */
    val title: String? = title
        get() {
            return when (type) {
                ConfigHolder.config.privacyType -> "隐私政策"
                ConfigHolder.config.serviceType -> "产品服务协议"
                else -> field
            }
        }
}
