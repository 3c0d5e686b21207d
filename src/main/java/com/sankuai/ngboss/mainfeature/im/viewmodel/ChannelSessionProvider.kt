package com.sankuai.ngboss.mainfeature.im.viewmodel

import com.sankuai.xm.imui.session.SessionProvider

/** The takeaway chat channel a session is opened in: bizType 0 single chats, 1025 three-way chats. */
class ChannelSessionProvider(val bizType: Short) : SessionProvider
