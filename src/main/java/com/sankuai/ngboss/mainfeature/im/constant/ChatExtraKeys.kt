package com.sankuai.ngboss.mainfeature.im.constant

/** Keys of the extras a chat page is opened with. */
object ChatExtraKeys {
    /** The chat's info (IMSingleChatInfo or IMThreeChatInfo). */
    @JvmStatic
    fun chatInfoKey(): String = "ng_im_chat_info"
}
