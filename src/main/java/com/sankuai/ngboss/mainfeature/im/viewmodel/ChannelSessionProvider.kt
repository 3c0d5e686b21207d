package com.sankuai.ngboss.mainfeature.im.viewmodel

import com.sankuai.ngboss.mainfeature.im.constant.ChatExtraKeys
import com.sankuai.ngboss.mainfeature.im.model.to.IMSingleChatInfo
import com.sankuai.ngboss.mainfeature.im.model.to.IMThreeChatInfo
import com.sankuai.ngboss.mainfeature.im.model.to.OrderInfo
import com.sankuai.ngboss.mainfeature.im.view.ImSessionFragment
import com.sankuai.xm.imui.session.SessionConfigProvider
import com.sankuai.xm.imui.session.SessionFragment
import com.sankuai.xm.imui.session.SessionProvider

/**
 * The takeaway chat channel a session is opened in: bizType 0 single chats, 1025 three-way chats; its chat page is the
 * app's, titled and addressed from the chat info the opener put in the session's extras, with the chat's order.
 */
class ChannelSessionProvider(val bizType: Short) : SessionProvider {
    override fun createSessionFragment(): SessionFragment = ImSessionFragment().apply {
        val info = SessionConfigProvider.getInstance(null).sessionParams?.i()?.getSerializable(ChatExtraKeys.chatInfoKey())
        when (info) {
            is IMSingleChatInfo -> chat(info.showTitle, info.userName, info.orderId, info.orderViewId)
            is IMThreeChatInfo -> chat(info.showTitle, info.riderName, info.orderId, null)
        }
    }

    private fun ImSessionFragment.chat(title: String?, peer: String?, orderId: String?, orderViewId: String?) {
        setTitleText(title)
        setPeerName(peer)
        setOrder(orderId?.toLongOrNull()?.let { OrderInfo().apply { setOrderId(it); setViewTradeNo(orderViewId) } })
    }
}
