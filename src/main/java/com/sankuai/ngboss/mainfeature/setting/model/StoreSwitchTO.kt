package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 门店的一个业务开关：businessCode 与其状态
 */
class StoreSwitchTO {
    var businessCode: Int? = null
    var status: Boolean? = null
}
