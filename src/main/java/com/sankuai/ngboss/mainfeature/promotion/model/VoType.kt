/*
 * Row kinds of a buy-gift rule list, each with an integer value.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

/**
 * 买赠规则在列表里的哪一行：购买菜品行或赠送菜品行
 */
enum class VoType(val value: Int) {
    BUY(0),
    PRESENT(1),
}
