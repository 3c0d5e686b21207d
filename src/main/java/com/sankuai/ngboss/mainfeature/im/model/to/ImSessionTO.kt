package com.sankuai.ngboss.mainfeature.im.model.to

/**
 * 一个会话：conversationType 1 与顾客单聊、2 与顾客和骑手的三方群聊
 */
data class ImSessionTO(
    var sessionId: String? = null,
    var chatId: Long = 0,
    var peerDxId: Long = 0,
    var conversationType: Int = 0,
    var userId: Long? = null,
    var title: String? = null,
    var unreadCount: Int = 0,
    var lastMessage: String? = null,
    var time: Long = 0
)
