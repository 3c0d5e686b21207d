package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 门店的一个业务开关：businessCode 与其状态；type 与 value 为开关的模式与取值（如营业模式、效期模式）
 */
class StoreSwitchTO {
    var businessCode: Int? = null
    var status: Boolean? = null
    var type: Int? = null
    var value: String? = null
}
