package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The department and tax-rate inherit options and texts under the names the dish parameter pages
 * (lunch boxes, sides, banquet mode) call them; each hands on to DepartmentInheritFormatter or
 * TaxRateInheritFormatter.
 */
object DepartmentOptions {
    val inheritTypes: List<InheritType>
        get() = DepartmentInheritFormatter.getOptions()
}

object TaxRateOptions {
    val inheritTypes: List<InheritType>
        get() = TaxRateInheritFormatter.getOptions()
}

object BanquetDepartmentOptions {
    val inheritTypes: List<InheritType>
        get() = DepartmentInheritFormatter.getOptions()
}

object BanquetTaxRateOptions {
    val inheritTypes: List<InheritType>
        get() = TaxRateInheritFormatter.getOptions()
}

class LunchBoxDepartmentInheritHelper {
    companion object {
        fun getDesc(flag: Int?): String = DepartmentInheritFormatter.format(flag)
    }
}

class LunchBoxTaxRateInheritHelper {
    companion object {
        fun getDesc(flag: Int?): String = TaxRateInheritFormatter.format(flag)
    }
}

class SideDepartmentInheritHelper {
    companion object {
        fun getDesc(flag: Int?): String = DepartmentInheritFormatter.format(flag)
    }
}

class SideTaxRateInheritHelper {
    companion object {
        fun getDesc(flag: Int?): String = TaxRateInheritFormatter.format(flag)
    }
}
