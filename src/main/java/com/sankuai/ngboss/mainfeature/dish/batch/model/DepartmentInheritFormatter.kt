package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The text of a department inherit flag, and the options of the department inherit wheel.
 */
class DepartmentInheritFormatter {
    companion object {
        @JvmStatic
        fun format(flag: Int?): String = if (InheritType.isInherit(flag)) "继承分类档口" else "自定义档口"

        @JvmStatic
        fun getDesc(flag: Int?): String = format(flag)

        @JvmStatic
        fun getOptions(): List<InheritType> = InheritType.values().toList()
    }
}
