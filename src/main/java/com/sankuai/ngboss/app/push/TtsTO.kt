package com.sankuai.ngboss.app.push

/**
 * A paid-order voice message: the notification's title, content and link, and what is spoken
 * (the pay type and the amount in cents).
 */
class TtsTO {
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var tradeNo: String? = null
    var timeStamp: Long? = null
    var payType: Int? = null
    var totalFee: Int? = null

    /** The message lacks what the notification needs. */
    fun hasNullParam(): Boolean {
        return tradeNo == null || timeStamp == null || url == null || title == null || content == null
    }
}
