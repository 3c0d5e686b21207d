package com.sankuai.ngboss.mainfeature.accountbook.model

/** 借贷合计（分） */
data class LoanTotalMoneyVO(
    var borrowMoney: Long? = null,
    var lendMoney: Long? = null,
    var repayDebtMoney: Long? = null,
    var collectDebtMoney: Long? = null
)
