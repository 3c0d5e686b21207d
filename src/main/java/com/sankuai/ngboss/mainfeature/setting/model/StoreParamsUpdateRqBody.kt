package com.sankuai.ngboss.mainfeature.setting.model

/**
 * 点餐类开关（点餐、预点餐、外卖）更新请求
 */
data class StoreParamsUpdateRqBody(val switchOn: Boolean)
