package com.sankuai.ngboss.baselibrary.brand

/**
 * The brand this build serves. This app is the light-boat edition (its links use the
 * erpbosspro-lightboat scheme), which sends its sub-business code with store requests and
 * leaves out the tag features of the full edition.
 */
object BrandManager {
    private const val SUB_BIZ_LIGHT_BOAT = 1

    @JvmStatic
    fun getSubBizValue(): Int = SUB_BIZ_LIGHT_BOAT

    @JvmStatic
    fun isLightBoat(): Boolean = getSubBizValue() == SUB_BIZ_LIGHT_BOAT

    @JvmStatic
    fun isTagRestricted(): Boolean = isLightBoat()
}
