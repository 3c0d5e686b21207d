package com.sankuai.ngboss.share

/** Image shares: an image goes to WeChat's chats only. */
object ShareImageHelper {
    fun createShareBean(image: String?, sceneToken: String?): ShareBean =
        ShareBean(null, null, null, image, null, null, null)

    fun getShareWhiteList(): Int = ShareManager.CHANNEL_WECHAT
}
