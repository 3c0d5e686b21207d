/*
 * Forwards to BookDetailTO's extension functions and returns their results unchanged.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

/** BookDetailTO 的判断和格式化，供不便用扩展函数的地方调用 */
object BookUtils {
    fun isRefund(bookDetail: BookDetailTO) = bookDetail.isRefund()

    fun isIncomeDirection(bookDetail: BookDetailTO) = bookDetail.isIncomeDirection()

    fun formatBusinessDate(bookDetail: BookDetailTO) = bookDetail.formatBusinessDate()
}
