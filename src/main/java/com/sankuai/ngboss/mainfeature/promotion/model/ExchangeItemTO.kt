package com.sankuai.ngboss.mainfeature.promotion.model

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import java.io.Serializable

/**
 * 加价换购规则的展示项：规则名称、说明、加价购方式与换购菜品数
 */
data class ExchangeItemTO(
    var name: String? = null,
    var desc: String? = null,
    var additionMethod: String? = null,
    var dishCount: Int = 0
) : Serializable {

    /**
     * The row of one tier of an order-full addition rule: sort 0 is the only tier and goes
     * unnumbered, otherwise the tiers are numbered from 1.
     */
    constructor(rule: OrderFullAdditionElementRuleTO, sort: Int, repeatable: Boolean, dishCount: Int) : this(
        "规则${if (sort == 0) "" else sort}",
        "满${NgPriceUtils.getMoneyStr(rule.threshold)}元，加${NgPriceUtils.getMoneyStr(rule.additionalPrice)}元换购",
        if (repeatable) "每满加价换购" else "阶梯加价换购",
        dishCount
    )
}
