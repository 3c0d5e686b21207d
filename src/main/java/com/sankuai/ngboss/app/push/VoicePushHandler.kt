/*
 * Handles incoming push messages by parsing the extra JSON into a TtsTO. Messages that fail to
 * parse, predate PushManager2's start time or lack parameters are dropped. Otherwise it shows a
 * notification, acks the message and reports receipt. It then speaks the payment type and amount
 * through one VoicePlayManager, unless the message is over a minute old or the "ttsClose"
 * preference is "1". Each early exit reports its own ResultCode through reportAction.
 */
package com.sankuai.ngboss.app.push

import android.content.Intent
import android.net.Uri

import com.meituan.android.time.SntpClock
import com.sankuai.ngboss.baselibrary.monitor.MonitorManager
import com.sankuai.ng.common.push.PushEnvironment
import com.sankuai.ng.common.push.handler.MessageHandler
import com.sankuai.ng.commonutils.CharSequenceUtils
import com.sankuai.ng.tts.VoicePlayManager
import com.sankuai.ng.tts.config.Voice
import com.sankuai.ngboss.app.BossApplication
import com.sankuai.ngboss.app.monitor.MonitorAction
import com.sankuai.ngboss.app.monitor.MonitorEvent
import com.sankuai.ngboss.app.monitor.ResultCode
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.NotificationHelper
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.push.PushManager2

import java.math.BigDecimal

/**
 * 触发语音播报消息处理
 */
class VoicePushHandler : MessageHandler {

    private val voicePlayManager: VoicePlayManager
    private val statisticExtra = ""


    init {
        // The player is created and given its default parameters once, then reused for every
        // message.
        voicePlayManager = VoicePlayManager(BossApplication.mApplication).apply { initDefaultPlayerParam() }
    }

    override fun onEvent(event: String?, detail: String?) = Unit

    override fun onMessage(extra: String?, params: String?, channel: String?, ackId: String?) {
        val ttsTO = JsonUtils.fromJson(extra, TtsTO::class.java)
        if (ttsTO == null) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.DATA_PARSE_ERR, "")
            return
        }
        // Messages stamped before the push start time count as offline; a null timestamp becomes
        // -1. For example, a start time of 1000 and a stamp of 999 drops the message.
        if (PushManager2.getStartTime() > (ttsTO?.timeStamp ?: -1)) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.OFFLINE_MSG, ttsTO?.tradeNo)
            return
        }
        if (ttsTO.hasNullParam()) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.DATA_PARAM_ERR, ttsTO.tradeNo)
            return
        }

        // The delay uses SNTP time; for example, a stamp of 100000 read at 170000 gives 70000 ms,
        // over the one-minute limit.
        val delayTime = SntpClock.currentTimeMillis() - (ttsTO.timeStamp ?: 0)
        // 第一步：显示通知栏
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ttsTO.url)).apply {
            putExtra("notification_mc", true)
            putExtra("cid", "")
            putExtra("bid", statisticExtra)
        }
        NotificationHelper().showNotification(intent, ttsTO.title, ttsTO.content, null, channel)
        Statistics2.reportEvent("", statisticExtra)

        // The ack is sent before the delay and switch checks, so stale or muted messages are still
        // acknowledged.
        PushEnvironment.getInstance().ack(ackId)

        ttsTO.tradeNo?.let { MonitorManager.getInstance().report(MonitorEvent().build(MonitorAction.CLIENT_RECEIVE_ACTION.value, it, ResultCode.RECEIVED)) }

        // 如果延时超过1分钟，则不进行后续语音播放
        if (delayTime > 60 * 1000) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.TIME_OUT_ONE_MINUTE, ttsTO.tradeNo)
            return
        }

        val ttsClose = SpHelper.getInstance().getString("ttsClose")
        // A missing preference is treated as "", so only exactly "1" mutes playback.
        if (CharSequenceUtils.isEqual(ttsClose ?: "", "1")) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.SWITCH_OFF, ttsTO.tradeNo)
        } else {
            // 第三步：语音播放
            playVoice(ttsTO)
        }

    }

    private fun playVoice(ttsTO: TtsTO) {
        val payType = ttsTO.payType
        if (payType == null) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.WITHOUT_PAY_METHOD, ttsTO.tradeNo)
            return
        }

        // A pay type with no entry in MessageTypeNames.typeNames is reported with the same code as
        // a missing pay type.
        val paymentTypeLabel = MessageTypeNames.typeNames[payType]
        if (paymentTypeLabel == null) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.WITHOUT_PAY_METHOD, ttsTO.tradeNo)
            return
        }

        val amountChars: MutableList<String> = ArrayList()

        val fee: Int? = ttsTO.totalFee
        if (fee == null) {
            reportAction(MonitorAction.CLIENT_RECEIVE_ACTION.value, ResultCode.WITHOUT_PAY_AMOUNT, ttsTO.tradeNo)
            return
        }

        // Each character of the formatted amount becomes its own voice parameter; formatted text
        // such as "12.5" would give "1", ".", "2", "5".
        val priceYuan = BigDecimal.valueOf(fee.toLong())
        val playText = NgPriceUtils.format(priceYuan)
        for (c in playText) {
            amountChars.add(c.toString())
        }

        // 支付方式 + 金额
        val paramList: MutableList<String> = ArrayList()
        // The parameter order is the payment label, then an empty string, then the amount
        // characters.
        paramList.add(paymentTypeLabel)
        paramList.add("")
        paramList.addAll(amountChars)

        // Success is reported only after play returns. Any exception from building or playing the
        // Voice is reported as TTS_VOICE_PLAY_FAILED and logged.
        try {
            val voice = Voice(
                    false,
                    "",
                    paramList.toTypedArray<String>())
            voicePlayManager.play(voice)
            ttsTO.tradeNo?.let { MonitorManager.getInstance().report(MonitorEvent().build(MonitorAction.CLIENT_SEND_ACTION.value, it, ResultCode.SUCCESS)) }
            Statistics2.reportEvent("", statisticExtra)
        } catch (e: Exception) {
            ttsTO.tradeNo?.let { MonitorManager.getInstance().report(MonitorEvent().build(MonitorAction.CLIENT_SEND_ACTION.value, it, ResultCode.TTS_VOICE_PLAY_FAILED)) }
            ELog.error("$e")
        }
    }


    /**
     * A null trade number is reported as "-1".
     */
    fun reportAction(action: String, resultCode: ResultCode, tradeNo: String?) {
        MonitorManager.getInstance().report(MonitorEvent()
            .build(action, tradeNo ?: "-1", resultCode))
    }
}
