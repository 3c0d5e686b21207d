/*
 * Holds one account-book entry as a mutable record and turns its fen amounts and millisecond times
 * into display strings and back. Amounts go through NgPriceUtils, and BookUtils decides whether an
 * entry is a refund, which adds a leading minus. The start and end of the share period use one
 * empty test, in which null and 0 both count as unset. Both the interval string and setShareDate
 * rely on that test. Reading the business time string can write state, and the meter fields are
 * folded into an ExpenseModel variant.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import java.text.SimpleDateFormat
import java.util.Locale

data class BookDetailTO(
    var id: Long? = null,
    var tradeOrderAmount: Long = 0,
    var parentId: Int? = null,
    var operated: Int = MANUAL,
    var businessOptTime: Long = 0,
    var settlementDirection: Int = OUTTYPE,
    var dealing: Int = 0,
    var incomeExpenseBookSettlementsId: Long? = null,
    var incomeExpenseCategoryId: Long = 0,
    var incomeExpenseCategoryName: String = "",
    //图片
    var incomeExpenseCategoryUrl: String = "",
    var incomeExpenseRuleId: Long = 0,
    var incomeExpenseRuleName: String = "",
    var bookRuleId: Long = 0,
    var bookRuleName: String? = "",
    var businessOperatorId: Long = 0,
    var businessOperatorName: String? = null,
    var remark: String? = null,
    var shared: Int = 0,
    var shareDimension: Int? = null,
    var shareStart: Long? = null,
    var shareEnd: Long? = null,
    var feature: String = "",
    var refundType: Int? = 0,
    var bookkeepingType: Int? = 1,
    var outTime: Boolean? = false,
    var businessSystemFormName: String? = "",
    //数据来源标识
    var fromData: Int = 0,
    var loanType: Int? = LOAN_TYPE_IN,

    var hourAndminute: String? = "",
    var currentReadingMeter: Int? = null,
    var lastReadingMeter: Int? = null,
    var price: Int? = null,
    var meter: Int? = null,
    var meterSwitchStatus: Int? = null, // 按表费用未表换开关
    var meterReadingSwitchStatus: Int? = null, // 按表费用本期录表开关
    var currentMeter: Int? = null //按表费用本期表读
) {

    fun getTradeOrderAmountStr(): String {
        // A zero amount gives an empty string, so zero and never-entered look the same on screen.
        return if (tradeOrderAmount == 0L) {
            ""
        } else {
            if (BookUtils.isRefund(this)) {
                "-" + NgPriceUtils.getMoneyStr(tradeOrderAmount)
            } else NgPriceUtils.getMoneyStr(tradeOrderAmount)
        }

    }

    fun setTradeOrderAmountStr(price: String) {
        // Only the getter adds the refund minus, using BookUtils.isRefund, so a refund's amount
        // shown and read back through this setter keeps that sign handling on the getter side.
        tradeOrderAmount = NgPriceUtils.parseToFen(price, 1)
    }

    fun getShareIntervalMonth(): String {
        return if (shareStartIsEmpty()) {
            ""
        } else {
            getStartDateStr() + " - " + getEndDateStr()
        }
    }

    fun setShareDate(shareStart: Long?, shareEnd: Long?) {
        this.shareStart = shareStart
        this.shareEnd = shareEnd
        // shareDimension becomes 1 only when both ends are non-null and non-zero. shared is set to
        // 1 in every case, even when both ends are cleared.
        shareDimension = if (shareStartIsEmpty() || shareEndIsEmpty()) null else 1
        shared = 1
    }

    fun getBusinessOptTimeStr(): String {
        if (businessOptTime == 0L) {
            // This getter writes state. The first read on an entry with no time pins
            // businessOptTime to the end of today, so later reads and saves carry that same value.
            businessOptTime = getNowMills()
        }

        return BookUtils.formatBusinessDate(this)
    }

    fun setBusinessOptTimeStr(date: String) {
        // The chosen yyyyMMdd day is stored as 23:59:59, the same end-of-day rule that getNowMills
        // applies to today.
        businessOptTime = DateUtils.parseTime(
            "$date  23:59:59",
            SimpleDateFormat("yyyyMMdd HH:mm:ss")
        )
    }

    fun isFromData(): Boolean {
        return fromData == 1
    }


    private fun getStartDateStr(): String {
        return if (shareStartIsEmpty()) {
            ""
        } else DateUtils.millis2String(
            shareStart!!,
            SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        )
    }

    private fun getEndDateStr(): String {
        return if (shareEndIsEmpty()) {
            ""
        } else DateUtils.millis2String(
            shareEnd!!,
            SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        )
    }

    /**
     * Null and 0L both mean no start date, so getShareIntervalMonth returns an empty string for
     * either.
     */
    fun shareStartIsEmpty() = (shareStart == null ||
            shareStart != null && shareStart == 0L)

    fun shareEndIsEmpty() = (shareEnd == null
            || shareEnd != null && shareEnd == 0L)

    fun businessOperatorIsEmpty() = businessOperatorId == 0L

    fun getNowMills(): Long {
        return DateUtils.parseTime(
            DateUtils.formatNow(SimpleDateFormat("yyyyMMdd"))
                    + " 23:59:59", SimpleDateFormat("yyyyMMdd HH:mm:ss")
        )
    }

    /**
     * 是否处于处理中状态
     */
    fun isDealing() = dealing == 1   //0 完成 1 处理中

    /**
     * Reading mode is checked first, so if both switches are 1 a ReadingExpenseModel is built. Its
     * last value is currentMeter minus meter: 120 and 100 give 20. A null currentMeter gives 0,
     * and a null meter counts as 0.
     */
    fun getExpenseModel(): ExpenseModel? {
        return if (meterReadingSwitchStatus == 1) {
            ExpenseModel.ReadingExpenseModel(
                price ?: 0,
                meterSwitchStatus ?: 0,
                meterReadingSwitchStatus ?: 0,
                currentMeter ?: 0,
                (currentMeter?.minus(meter ?: 0)) ?: 0,
            )
        } else if (meterSwitchStatus == 1) {
            // Reached only when reading mode is off and the meter switch is 1. Any other
            // combination returns null.
            ExpenseModel.FixedExpenseModel(
                price ?: 0,
                meterSwitchStatus ?: 0,
                meterReadingSwitchStatus ?: 0,
                meter ?: 0
            )
        } else
            null
    }

    /**
     * Meter mode applies only to entries that are finished (dealing not 1) and not in the income
     * direction.
     */
    fun isMeterMode() = !isDealing() && !BookUtils.isIncomeDirection(this)


    /**
     * operated defaults to MANUAL, settlementDirection defaults to OUTTYPE, and loanType defaults
     * to LOAN_TYPE_IN.
     */
    companion object {
        const val AUTOMATIC = 0
        const val MANUAL = 1
        const val INTYPE = 1
        const val OUTTYPE = 2
        const val LOAN_TYPE_IN = 0// 借入/借出
        const val LOAN_TYPE_OUT = 1// 借入/借出
    }
}
