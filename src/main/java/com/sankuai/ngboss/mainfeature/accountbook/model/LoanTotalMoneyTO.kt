/*
 * Envelope around the loan totals; the inner value may be null.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

data class LoanTotalMoneyTO(
    var loanTotalMoneyVO: LoanTotalMoneyVO? = null
)
