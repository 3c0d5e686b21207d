package com.sankuai.ngboss.share

import android.content.Context
import com.meituan.epassport.base.thirdparty.ThirdPartyConfig
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Shares a page's link, or its image when there is no link, to a WeChat chat. WeChat answers
 * through WXEntryActivity, whose ShareCallbackHandler hands the answer to the share waiting for it.
 */
class ShareManager private constructor() {
    private var needTitansUI = true
    private var shareBean: ShareBean? = null
    private var whiteList = CHANNEL_WECHAT
    private var shareType = ShareType.SHARE_URL

    companion object {
        const val CHANNEL_WECHAT = 1
        private val replies = PublishSubject.create<ShareEvent>()

        fun with(context: Context): ShareManager = ShareManager()

        /** WeChat's answer to the last share. */
        fun onWeChatReply(errCode: Int) {
            replies.onNext(ShareEvent(when (errCode) {
                BaseResp.ErrCode.ERR_OK -> ShareEvent.Status.COMPLETE
                BaseResp.ErrCode.ERR_USER_CANCEL -> ShareEvent.Status.CANCEL
                else -> ShareEvent.Status.FAILED
            }))
        }
    }

    fun setNeedTitansUI(needTitansUI: Boolean) = apply { this.needTitansUI = needTitansUI }

    fun setShareBean(shareBean: ShareBean) = apply { this.shareBean = shareBean }

    fun setWhiteList(whiteList: Int) = apply { this.whiteList = whiteList }

    fun setShareType(shareType: ShareType) = apply { this.shareType = shareType }

    fun share(context: Context, url: String?): Observable<ShareEvent> = Observable.defer {
        val message = WXMediaMessage(if (url.isNullOrEmpty()) WXImageObject().apply { imagePath = shareBean?.imageUrl } else WXWebpageObject(url))
        message.title = shareBean?.title
        message.description = shareBean?.content
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        val api = WXAPIFactory.createWXAPI(context, ThirdPartyConfig.getWxAppId(context), false)
        val answer = replies.take(1)
        if (api.isWXAppInstalled && api.sendReq(req)) answer else Observable.just(ShareEvent(ShareEvent.Status.FAILED))
    }
}
