/*
 * Holds fixed numeric codes for the payment report fields.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

enum class PaymentCodeType(val code: Int) {
    RECENT_PAYMENT(1878),
    SETTLEMENT_TIME(1879),
    NEXT_PAYMENT_TIME(1880),
    PAYMENT_DETAILS(1881),
    RECENT_PAYMENT_TEXT(1882)
}
