/*
 * value is the appCardType code a Component carries: 1 for native, 2 for MRN.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

/**
 * 首页卡片的实现方式：原生卡片或 MRN 卡片。
 */
enum class AppCardType(val value: Int) {
    NATIVE(1),
    MRN(2)
}
