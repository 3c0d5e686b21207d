package com.sankuai.ngboss.mainfeature.im.model.to

import java.io.Serializable

/** 与顾客单聊的信息：顾客和他最近的订单；showTitle 为聊天页的标题 */
data class IMSingleChatInfo(
    var userId: Long? = null,
    var userName: String? = null,
    var orderId: String? = null,
    var orderViewId: String? = null,
    var showTitle: String? = null
) : Serializable
