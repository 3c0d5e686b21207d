package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The tax-rate inherit texts and options under the names the category and browse pages call
 * them; each hands on to TaxRateInheritFormatter.
 */
object TaxRateInheritType {
    object TaxRateInheritFormatter {
        @JvmStatic
        fun format(flag: Int?): String = com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritFormatter.format(flag)
    }

    object TaxRateInheritHelper {
        @JvmStatic
        fun getLabel(flag: Int?): String = com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritFormatter.format(flag)

        @JvmStatic
        fun getOptions(): List<InheritType> = com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritFormatter.getOptions()
    }
}
