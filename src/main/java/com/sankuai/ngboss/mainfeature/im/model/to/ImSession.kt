package com.sankuai.ngboss.mainfeature.im.model.to

/** 一页会话 */
data class ImSession(
    var chats: List<ImSessionTO> = emptyList()
)
