package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 配置项开启前的预检查请求
 */
data class CheckCommonRqBody(val configInfo: SwitchConfigInfo, val poiId: Long)
