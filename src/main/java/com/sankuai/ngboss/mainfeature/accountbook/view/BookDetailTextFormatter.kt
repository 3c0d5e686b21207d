package com.sankuai.ngboss.mainfeature.accountbook.view

import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.getFormName
import com.sankuai.ngboss.mainfeature.accountbook.model.isIncomeDirection

/** Texts of one entry row in the account book home list. */
object BookDetailTextFormatter {

    /** The signed amount: income "+", expense "-", refunds as the amount string gives them. */
    fun getAmountText(detail: BookDetailTO): String {
        val amount = detail.getTradeOrderAmountStr()
        return if (amount.isEmpty() || amount.startsWith("-")) amount
        else (if (detail.isIncomeDirection()) "+" else "-") + amount
    }

    /** Loans: money coming in (borrowed, collected) is "+", going out "-". */
    fun getLoanAmountText(detail: BookDetailTO): String {
        val amount = detail.getTradeOrderAmountStr()
        return if (amount.isEmpty()) amount else (if (detail.settlementDirection == 1) "+" else "-") + amount
    }

    /** Where the entry comes from: the operator for manual entries, else the source form. */
    fun getDescription(detail: BookDetailTO): String {
        return if (detail.operated == BookDetailTO.MANUAL) detail.businessOperatorName ?: "" else detail.getFormName()
    }

    /** The settlement account of a plain entry. */
    fun getExtraDescription(detail: BookDetailTO): String {
        return detail.bookRuleName ?: ""
    }
}
