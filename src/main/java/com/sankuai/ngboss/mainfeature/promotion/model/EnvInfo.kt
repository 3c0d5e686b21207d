package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 提交活动时带上的终端信息：终端类型编号、设备 id 与附加说明
 */
data class EnvInfo(
    var terminalType: Int = 0,
    var deviceId: String? = null,
    var extra: String? = null
) : Serializable
