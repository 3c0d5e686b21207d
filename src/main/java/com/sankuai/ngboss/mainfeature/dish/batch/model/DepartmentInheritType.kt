package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The department inherit texts and options under the names the category and browse pages call
 * them; each hands on to DepartmentInheritFormatter.
 */
object DepartmentInheritType {
    object DepartmentInheritFormatter {
        @JvmStatic
        fun format(flag: Int?): String = com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritFormatter.format(flag)
    }

    object DepartmentInheritHelper {
        @JvmStatic
        fun getLabel(flag: Int?): String = com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritFormatter.format(flag)

        @JvmStatic
        fun getOptions(): List<InheritType> = com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritFormatter.getOptions()
    }
}
