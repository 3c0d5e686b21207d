package com.sankuai.ngboss.mainfeature.dish.batch.model

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelItem

/**
 * Whether a dish or category takes its department or tax rate from its category (INHERIT_BASE)
 * or sets its own (NO_INHERIT_BASE). The code is the flag the server keeps; a missing flag counts
 * as not inherited. As a wheel option its row is its index: 0 inherits, 1 does not.
 */
enum class InheritType(val code: Int, private val label: String) : WheelItem {
    INHERIT_BASE(1, "继承分类"),
    NO_INHERIT_BASE(2, "自定义");

    override fun getValue(): Int = code

    override fun getContent(): String = label

    companion object {
        @JvmStatic
        fun isInherit(flag: Int?): Boolean = flag == INHERIT_BASE.code

        @JvmStatic
        fun toIndex(flag: Int?): Int = if (isInherit(flag)) 0 else 1
    }

    /**
     * The same flag rules under the names the category pages call them.
     */
    object InheritFlagHelper {
        @JvmStatic
        fun isInherit(flag: Int?): Boolean = InheritType.isInherit(flag)

        @JvmStatic
        fun indexOf(flag: Int?): Int = toIndex(flag)

        @JvmStatic
        fun toFlag(flag: Int?): Int = toIndex(flag)

        @JvmStatic
        fun isInherited(flag: Int?): Boolean = InheritType.isInherit(flag)
    }
}
