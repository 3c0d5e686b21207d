package com.sankuai.ngboss.mainfeature.im.viewmodel

import com.sankuai.ngboss.mainfeature.im.view.ImSessionFragment
import com.sankuai.xm.imui.session.SessionFragment
import com.sankuai.xm.imui.session.SessionProvider

/** The takeaway chat channel a session is opened in: bizType 0 single chats, 1025 three-way chats; its chat page is the app's. */
class ChannelSessionProvider(val bizType: Short) : SessionProvider {
    override fun createSessionFragment(): SessionFragment = ImSessionFragment()
}
