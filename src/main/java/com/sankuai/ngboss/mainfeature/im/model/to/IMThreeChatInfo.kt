package com.sankuai.ngboss.mainfeature.im.model.to

import java.io.Serializable

/** 顾客、骑手和门店的三方群聊信息：订单和骑手；showTitle 为聊天页的标题 */
data class IMThreeChatInfo(
    var sessionId: Long? = null,
    var orderId: String? = null,
    var riderName: String? = null,
    var riderPhone: String? = null,
    var showTitle: String? = null
) : Serializable
