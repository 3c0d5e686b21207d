package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request

/**
 * 门店业务设置更新请求
 */
data class UpdateBusinessSettingTO(val businessSettingReq: BusinessSettingReq)
