/*
 * Maps each push business kind to the string code that incoming message types are compared
 * against.
 */
package com.sankuai.ngboss.app.push

enum class PushBusinessType(val businessType: String) {
    PAY_VOICE_PUSH("1501"),
    MTRA_PHONE_PUSH("2203"),
    ACCEPT_ORDER_REMIND("2301"),
    ABNORMAL_ORDER_REMIND("2302"),
}
