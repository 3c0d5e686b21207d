package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 配置项保存请求；没有当前门店时机构字段为空
 */
data class SaveSwitchCommonRqBody(
    val configList: List<SwitchConfigInfo>,
    val orgType: Int?,
    val orgId: Int?,
    val poiId: Long?
)
