package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The text of a tax-rate inherit flag, and the options of the tax-rate inherit wheel.
 */
class TaxRateInheritFormatter {
    companion object {
        @JvmStatic
        fun format(flag: Int?): String = if (InheritType.isInherit(flag)) "继承分类税率" else "自定义税率"

        @JvmStatic
        fun getDesc(flag: Int?): String = format(flag)

        @JvmStatic
        fun getOptions(): List<InheritType> = InheritType.values().toList()
    }
}
