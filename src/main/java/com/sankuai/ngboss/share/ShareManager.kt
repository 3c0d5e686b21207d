/*
 * Builds one share per instance with chained setters; share() then returns an Observable that
 * either shows a one-entry sheet or sends straight to WeChat, and emits a single ShareEvent.
 * WeChat's replies arrive on the companion's shared subject through onWeChatReply, and each sent
 * request waits for the next reply to arrive there. A share that cannot be handed to WeChat ends
 * at once as FAILED.
 */
package com.sankuai.ngboss.share

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.android.share.common.ShareDialogFragment
import com.sankuai.android.share.common.ShareDialogHelper
import com.sankuai.ngboss.R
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
 * Shares a page's link, or its image when there is no link, to a WeChat chat, from the share sheet
 * when the page asks for it (a cancelled sheet is a cancelled share). WeChat answers through
 * WXEntryActivity, whose ShareCallbackHandler hands the answer to the share waiting for it.
 */
class ShareManager private constructor() {
    private var needTitansUI = true
    private var shareBean: ShareBean? = null
    private var whiteList = CHANNEL_WECHAT
    private var shareType = ShareType.SHARE_URL

    companion object {
        const val CHANNEL_WECHAT = 1
        /**
         * Shared by every instance. Being a PublishSubject, it loses a reply that comes while
         * nothing is subscribed, and each share waiting at that moment receives the same reply.
         */
        private val replies = PublishSubject.create<ShareEvent>()

        /**
         * The context is not kept. Each call starts from the defaults, so the setters must be
         * chained on this result.
         */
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

    /**
     * Nothing runs until subscription, and each subscription shows a sheet or sends again.
     */
    fun share(context: Context, url: String?): Observable<ShareEvent> = Observable.defer {
        if (needTitansUI && context is FragmentActivity) showSheet(context, url) else send(context, url)
    }

    private fun showSheet(activity: FragmentActivity, url: String?): Observable<ShareEvent> {
        val events = PublishSubject.create<ShareEvent>()
        val sheet = ShareDialogFragment()
        sheet.setTitle(shareBean?.title)
        // Any report through the sheet's callback ends the share as CANCEL.
        sheet.setShareCallback { _, _ -> events.onNext(ShareEvent(ShareEvent.Status.CANCEL)) }
        sheet.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val channel = TextView(parent.context)
                channel.id = R.id.share_name
                channel.gravity = Gravity.CENTER
                channel.setText(R.string.share_channel_wechat)
                return object : RecyclerView.ViewHolder(channel) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.setOnClickListener {
                    sheet.dismiss()
                    // Forwards the send's single event into the sheet's subject; take(1) below
                    // then ends the stream.
                    send(activity, url).subscribe(events)
                }
            }
        })
        ShareDialogHelper.show(activity.supportFragmentManager, sheet)
        return events.take(1)
    }

    private fun send(context: Context, url: String?): Observable<ShareEvent> {
        // A null or empty url sends the bean's image path instead of a web page.
        val message = WXMediaMessage(if (url.isNullOrEmpty()) WXImageObject().apply { imagePath = shareBean?.imageUrl } else WXWebpageObject(url))
        message.title = shareBean?.title
        message.description = shareBean?.content
        val req = SendMessageToWX.Req()
        // Tags the request with the current time; replies are matched by arrival order, not by
        // this tag.
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        val api = WXAPIFactory.createWXAPI(context, ThirdPartyConfig.getWxAppId(context), false)
        val answer = replies.take(1)
        // If WeChat is not installed, or sendReq returns false, the share gives FAILED at once
        // without waiting for a reply.
        return if (api.isWXAppInstalled && api.sendReq(req)) answer else Observable.just(ShareEvent(ShareEvent.Status.FAILED))
    }
}
