/*
 * Routes general push messages by business type. Accept-order (2301) and abnormal-order (2302)
 * pushes go to their voice notifiers, and each of those handlers returns true to end the dispatch.
 * Every other type posts a MainFeatureHolder event, shows a notification that views the push URL,
 * reports statistics tagged with the type and passes the message id to the push library.
 */
package com.sankuai.ngboss.app.push

import android.content.Intent
import android.net.Uri
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.NotificationHelper
import com.sankuai.ngboss.mainfeature.main.MainFeatureHolder
import com.sankuai.ngboss.push.PushManager2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NotifyMsgHandler : com.sankuai.ng.common.push.handler.d {
    /**
     * Both notifiers live as long as this handler, so their voice players are reused across
     * messages.
     */
    private val voicePlayerHandler = AcceptOrderVoiceNotifier()
    private val abnormalOrderNotifier = AbnormalOrderVoiceNotifier()

    /**
     * 处理推送消息的方法，主要逻辑为根据消息类型进行分发处理。
     *
     * @param title 通知消息的标题
     * @param content 通知消息的内容
     * @param url 通知消息的跳转地址
     * @param extras 附加数据，用于传递额外信息
     * @param extra 其他附加信息
     * @param type 消息类型，用于决定如何处理消息
     * @param msgUniqueID 消息的唯一标识符，用于跟踪或去重消息
     */
    override fun a(title: String?, content: String?, url: String?, extras: String?, extra: String?,
                   type: String?, msgUniqueID: String?) {
        // 处理接单提醒
        if (handleAcceptOrder(title, content, url, extras, extra, type, msgUniqueID)) {
            return
        }
        // 处理异常提醒
        if (handleAbnormalOrder(title, content, url, extras, extra, type, msgUniqueID)) {
            return
        }
        // Only the general path posts this event; the two remind types return before it.
        EventBus.getDefault().post(MainFeatureHolder())
        // A null URL gives an intent with no data URI.
        val notificationIntent = Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) })
        notificationIntent.apply {
            putExtra("notification_mc", true)
            putExtra("cid", "")
            putExtra("bid", pushTag)
            // The business type is sent as JSON, for example {"businessType":"1501"}.
            putExtra("params", GsonUtils.toJson(mapOf("businessType" to type)))
        }
        NotificationHelper().showNotification(notificationIntent, title, content, extras, extra)
        Statistics2.reportEvent("", pushTag, mapOf("businessType" to type))
        com.sankuai.ng.common.push.d.a().a(msgUniqueID)
    }

    @Deprecated("Deprecated in Java")
    override fun a(title: String?, content: String?, url: String?, extras: String?, extra: String?) {
    }

    /**
     * 处理接单消息的方法，如果不为接单提醒返回false，否则返回true
     */
    private fun handleAcceptOrder(title: String?, content: String?, url: String?, extras: String?,
                                  extra: String?, type: String?, msgUniqueID: String?): Boolean {
        if (type != PushBusinessType.ACCEPT_ORDER_REMIND.businessType) {
            return false
        }

        // A null extras leaves acceptOrder null, so the time becomes -1 and the result false.
        val acceptOrder = if (extras != null) JSONObject(extras) else null
        // 接单消息时间
        val acceptOrderTimeString = acceptOrder?.optString(ACCEPT_ORDER_TIMESTAMP)
        // A missing key gives an empty string from optString, which then becomes -1. The string
        // "123456" gives 123456.
        val acceptOrderTime = acceptOrderTimeString?.toLongOrNull() ?: -1

        // Messages older than the valid-since time count as handled but are dropped silently. For
        // example, a valid-since time of 1000 against a message time of 900 returns true with no
        // notification.
        if (PushManager2.getValidSinceTime() > acceptOrderTime) {
            return true
        }

        // Only the exact string "true" counts as success; a missing or different value is false.
        val isSuc = if (acceptOrder != null) try {
            "true" == acceptOrder.optString(ACCEPT_ORDER_RESULT)
        } catch (_: Exception) {
            false
        } else false

        com.sankuai.ng.common.log.LogHelper.info("NotifyMsgHandler", "handleAcceptOrderMsg: isSuc:$isSuc url:$url msgUniqueID:$msgUniqueID")
        // A null message id is passed on as an empty string.
        voicePlayerHandler.notifyAcceptOrder(title, content, url, extras, msgUniqueID.orEmpty(), isSuc, acceptOrderTime)
        return true
    }

    /**
     * 处理异常订单消息的方法，如果不为异常提醒返回false，否则返回true
     */
    private fun handleAbnormalOrder(title: String?, content: String?, url: String?, extras: String?,
                                    extra: String?, type: String?, msgUniqueID: String?): Boolean {
        if (type != PushBusinessType.ABNORMAL_ORDER_REMIND.businessType) {
            return false
        }
        abnormalOrderNotifier.notifyAbnormalOrder(title, content, url, extras, msgUniqueID.orEmpty())
        return true
    }

    companion object {
        // 接单消息时间时间戳
        private const val ACCEPT_ORDER_TIMESTAMP = "acceptOrderTimeStamp"

        private const val ACCEPT_ORDER_RESULT = "acceptOrderResult"

        /**
         * Exposed through getPushTag so that both notifiers use the same bid and statistics tag as
         * the general path.
         */
        private val pushTag = ""
        fun getPushTag(): String {
            return pushTag
        }
    }
}
