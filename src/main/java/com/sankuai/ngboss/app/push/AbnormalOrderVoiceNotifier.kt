/*
 * Handles an abnormal-order push. It opens a notification that leads to MainActivity, reports a
 * statistics event, passes the message id on to the push library and speaks a fixed voice line.
 * The notification is shown before the voice line, so a playback failure cannot suppress it.
 */
package com.sankuai.ngboss.app.push

import android.content.Intent
import com.sankuai.ng.tts.VoicePlayManager
import com.sankuai.ng.tts.config.Voice
import com.sankuai.ngboss.app.BossApplication
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.NotificationHelper
import com.sankuai.ngboss.lightboat.R
import com.sankuai.ngboss.mainfeature.main.view.MainActivity

/**
 * 异常订单通知
 */
class AbnormalOrderVoiceNotifier {
    /**
     * Built once per notifier and set to default player parameters, so every message reuses the
     * same player.
     */
    private val voicePlayer: VoicePlayManager = VoicePlayManager(BossApplication.mApplication).apply {
        initDefaultPlayerParam()
    }

    /**
     * 处理异常订单消息
     *
     * @param title 异常订单标题
     * @param content 异常订单内容
     * @param url 异常订单URL
     * @param extras 异常订单数据
     * @param msgUniqueID 消息唯一ID
     */
    fun notifyAbnormalOrder(title: String?, content: String?, url: String?, extras: String?,
                            msgUniqueID: String) {
        // An explicit MainActivity intent whose action is the package name plus the activity path.
        val intent = Intent(ApplicationHolder.getApplication().baseContext, MainActivity::class.java).apply {
            action = "${ApplicationHolder.getApplication().packageName}.main.view.MainActivity"
        }
        val abnormalOrderVoiceText = BossApplication.mApplication.getString(R.string.voice_abnormal_order)
        // JUMP carries the push URL, and bid carries the tag shared with NotifyMsgHandler.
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

        playVoice(abnormalOrderVoiceText)
    }

    /**
     * 语音播放
     */
    private fun playVoice(abnormalOrderVoiceText: String) {
        val text: MutableList<String> = ArrayList()
        text.add(abnormalOrderVoiceText)

        // Playback exceptions are logged at info level and swallowed, so the caller carries on.
        try {
            val voice = Voice(false, "", text.toTypedArray())
            voicePlayer.play(voice)
        } catch (e: Exception) {
            com.sankuai.ng.common.log.LogHelper.info("$e")
        }
    }
}
