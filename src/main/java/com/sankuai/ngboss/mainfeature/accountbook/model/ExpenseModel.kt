/*
 * Works out a metered expense before saving. Subclasses choose how usage is counted.
 * prepareBookDetail then copies price, switches and the computed amount into the entry.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

/**
 * 按表计费的费用：单价（分）乘以用量得出金额。保存前 prepareBookDetail 把表读数和金额写回流水。
 */
sealed class ExpenseModel(
    val price: Int,
    val meterSwitchStatus: Int,
    val meterReadingSwitchStatus: Int
) {
    /** 用量 */
    abstract fun usage(): Int

    open fun prepareBookDetail(bookDetail: BookDetailTO) {
        bookDetail.price = price
        bookDetail.meterSwitchStatus = meterSwitchStatus
        bookDetail.meterReadingSwitchStatus = meterReadingSwitchStatus
        // Multiplies as Long so that large readings don't overflow Int. For example, price 350 and
        // usage 12 give 4200.
        bookDetail.tradeOrderAmount = price.toLong() * usage()
    }

    /** 本期录表：用量为本期读数减上期读数 */
    class ReadingExpenseModel(
        price: Int,
        meterSwitchStatus: Int,
        meterReadingSwitchStatus: Int,
        val currentMeter: Int,
        val usedMeter: Int
    ) : ExpenseModel(price, meterSwitchStatus, meterReadingSwitchStatus) {
        /**
         * usedMeter is taken as the usage directly; currentMeter is only stored.
         */
        override fun usage() = usedMeter

        /**
         * The super call runs first, so the amount is set before the reading is added.
         */
        override fun prepareBookDetail(bookDetail: BookDetailTO) {
            super.prepareBookDetail(bookDetail)
            bookDetail.currentMeter = currentMeter
        }
    }

    /** 按表数：用量为表数 */
    class FixedExpenseModel(
        price: Int,
        meterSwitchStatus: Int,
        meterReadingSwitchStatus: Int,
        val meter: Int
    ) : ExpenseModel(price, meterSwitchStatus, meterReadingSwitchStatus) {
        override fun usage() = meter

        /**
         * The meter count serves both as usage and as the stored value.
         */
        override fun prepareBookDetail(bookDetail: BookDetailTO) {
            super.prepareBookDetail(bookDetail)
            bookDetail.meter = meter
        }
    }
}
