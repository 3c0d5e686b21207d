/*
 * Handles an accept-order push, whose voice line depends on whether accepting succeeded. Like the
 * abnormal-order notifier, it shows a MainActivity notification, reports a statistics event and
 * passes the message id to the push library. It then speaks only if the message is recent by
 * SntpClock. Late messages still get their notification but no voice.
 */
package com.sankuai.ngboss.app.push

import android.content.Intent
import com.meituan.android.time.SntpClock
import com.sankuai.ng.tts.VoicePlayManager
import com.sankuai.ng.tts.config.Voice
import com.sankuai.ngboss.app.BossApplication
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.NotificationHelper
import com.sankuai.ngboss.lightboat.R
import com.sankuai.ngboss.mainfeature.main.view.MainActivity
import java.util.concurrent.TimeUnit

/**
 * 商家接单通知
 */
class AcceptOrderVoiceNotifier {
    /**
     * One player per notifier, set to default parameters at construction.
     */
    private val voicePlayer: VoicePlayManager = VoicePlayManager(BossApplication.mApplication).apply {
        initDefaultPlayerParam()
    }

    /**
     * 处理接单消息
     *
     * @param title accept order标题
     * @param content accept order内容
     * @param url accept order URL
     * @param extras accept order数据
     * @param msgUniqueID 消息唯一ID
     * @param isSuccess 接单是否成功
     * @param acceptOrderTime 接单到达时间
     */
    fun notifyAcceptOrder(title: String?, content: String?, url: String?, extras: String?,
                          msgUniqueID: String, isSuccess: Boolean, acceptOrderTime: Long) {
        val intent = Intent(ApplicationHolder.getApplication().baseContext, MainActivity::class.java).apply {
            action = "${ApplicationHolder.getApplication().packageName}.main.view.MainActivity"
        }
        // The success flag picks between two string resources.
        val acceptVoiceText: String = if (isSuccess) {
            BossApplication.mApplication.getString(R.string.voice_accept_order_suc)
        } else {
            BossApplication.mApplication.getString(R.string.voice_accept_order_fail)
        }
        intent.apply {
            putExtra("notification_mc", true)
            putExtra("cid", "")
            putExtra("JUMP", url)
            putExtra("bid", NotifyMsgHandler.getPushTag())
        }

        // 发出通知
        NotificationHelper().showNotification(intent, title, content, null, null)
        Statistics2.reportEvent("", NotifyMsgHandler.getPushTag())

        com.sankuai.ng.common.push.d.a().a(msgUniqueID)

        // 超过一分钟的消息不再语音播报
        if (SntpClock.currentTimeMillis() - acceptOrderTime <= VOICE_PLAY_INTERVAL_MILLIS) {
            // With a limit of 60000 ms, a message 30000 ms old plays and one 90000 ms old only
            // logs a warning. A time of -1 never passes, and a time in the future always does.
            playVoice(acceptVoiceText)
        } else {
            com.sankuai.ng.common.log.LogHelper.warn(TAG, "播报消息超时！")
        }
    }

    /**
     * 语音播放
     */
    private fun playVoice(acceptVoiceText: String) {
        val text: MutableList<String> = ArrayList()
        text.add(acceptVoiceText)

        // Failures are logged and swallowed after the notification has already been shown.
        try {
            val voice = Voice(false, "", text.toTypedArray())
            voicePlayer.play(voice)
        } catch (e: Exception) {
            com.sankuai.ng.common.log.LogHelper.info("$e")
        }
    }

    companion object {
        private const val TAG = "AcceptOrderInfo"
        /**
         * One minute, that is 60000 ms.
         */
        private val VOICE_PLAY_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
