/*
 * Wheel picker dialog whose choices are the two dining types, each shown by its content label and
 * carrying a numeric type code: 2 for eat-in, 1 for not eat-in.
 */
package com.sankuai.ngboss.mainfeature.table.view

import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelSource

class TableTypeWheelDialog protected constructor(
) : WheelDialog<TableTypeWheelDialog.EatInType>(
    null
) {

    /**
     * 就餐类型:堂食 / 非堂食
     */
    enum class EatInType(val type: Int) : WheelSource {
        TYPE_EAT_IN(2) {
            override val content: String
                get() = "堂食"
        },

        TYPE_NOT_EAT_IN(1) {
            override val content: String
                get() = "非堂食"
        };

        companion object
    }



}
