package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

/**
 * 加价换购规则的展示项：规则名称、说明、加价购方式与换购菜品数
 */
data class ExchangeItemTO(
    var name: String? = null,
    var desc: String? = null,
    var additionMethod: String? = null,
    var dishCount: Int = 0
) : Serializable
