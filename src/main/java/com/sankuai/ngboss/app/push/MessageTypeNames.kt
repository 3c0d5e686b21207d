/*
 * A fixed, read-only map from numeric message-type codes to display names; looking up a code that
 * isn't listed returns null.
 */
package com.sankuai.ngboss.app.push

object MessageTypeNames {
    val typeNames: Map<Int, String> = mapOf(
        8 to "",
        25 to "",
        27 to "",
        7 to "",
        24 to "",
        26 to "",
        83 to "",
        84 to "",
        87 to "",
        60 to "示例平台APP买单",
        61 to "",
        62 to "",
        63 to "",
        32 to "",
        33 to "",
        85 to "",
        86 to "",
        91 to "",
        93 to "",
        34 to "",
    )
}
