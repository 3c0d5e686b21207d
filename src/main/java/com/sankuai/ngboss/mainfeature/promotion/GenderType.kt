/*
 * Has a single constant, so callers can match only that one code against the store setting.
 */
package com.sankuai.ngboss.mainfeature.promotion

/**
 * 与门店经营模式（PromotionConfigHolder.getCurrentType()）比较的类型编号；MAN 为 1
 */
enum class GenderType(val code: Int) {
    MAN(1)
}
