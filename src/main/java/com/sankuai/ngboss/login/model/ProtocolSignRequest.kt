/*
 * Request body for signing: template ids, an optional sign time, and a sceneId taken from config
 * at construction.
 */
package com.sankuai.ngboss.login.model

import com.sankuai.ngboss.mainfeature.ConfigHolder

/**
 * 签约请求参数
 */
class ProtocolSignRequest {

    var protocolTemplateIds: List<Long> = listOf()

    /**
     * 确认协议的时间
     */
    var signTime: Long? = null

    val sceneId: Int = ConfigHolder.config.sceneId
}
