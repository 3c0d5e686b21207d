/*
 * Holds the list of switch states, which starts out empty.
 */
package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 门店营业信息：各业务开关的状态
 */
class StoreParamsSwitchTO {
    var businessStatusTOs: List<StoreSwitchTO> = emptyList()
}
