/*
 * Feeds a wheel two fixed labels, so a selected position of 0 or 1 maps to the constant at that
 * index.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

/**
 * 菜品计数方式的滚轮：第 0 项只计同一菜品，第 1 项不同菜品合并计数
 */
class DishRuleAdapter : WheelAdapter<Any?>(listOf(SAME_GOODS, DIFFERENT_GOODS)) {
    /**
     * Public, so callers can compare a selected label against the same text.
     */
    companion object {
        const val SAME_GOODS = "同一菜品"
        const val DIFFERENT_GOODS = "不同菜品"
    }
}
