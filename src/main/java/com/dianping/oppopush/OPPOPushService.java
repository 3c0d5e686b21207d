/*
 * Receives push data messages, parses their JSON content, classifies each as expired, duplicate,
 * delivered or failed, hands delivered ones to the shared push handler, and reports the outcome as
 * a statistics log.
 */
package com.dianping.oppopush;

import android.content.Context;

import com.dianping.base.push.pushservice.PushLogBuilder;
import com.dianping.base.push.pushservice.PushLogReporter;
import com.dianping.base.push.pushservice.PushMessageHandler;
import com.dianping.base.push.pushservice.util.PushNotifyUtils;
import com.dianping.base.push.pushservice.util.PushTimeUtils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import org.json.JSONObject;

public class OPPOPushService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);

        String content = dataMessage.getContent();
        OppoPush.log("onMessage called, getContent = " + content);
        int statType;
        JSONObject json = null;
        try {
            json = new JSONObject(content);
            String pushMsgId = json.getString("pushmsgid");

            //兼容之前无expired的情况，如果没有expired参数，则忽略是否过期这个逻辑
            long expired = json.optLong("expired", 0L);
            // Tagged before the checks so expired and duplicate reports also carry channel 8.
            json.put("pushchannel", 8);
            // Expiry is tested before duplication, and an expired value of 0 (absent) disables it;
            // codes are 103 expired, 102 duplicate, 101 handled, 100 on any parse or handling
            // error.
            if (expired != 0L && expired <= PushTimeUtils.currentTime(context)) {
                // 推送过期
                statType = 103;
            } else if (PushMessageHandler.getInstance(context).isDuplicate(pushMsgId)) {
                // 重复消息
                statType = 102;
            } else {
                // Pass-through messages are delivered to the app callback and only marked
                // received; others go through the handler's full processing.
                if (json.optInt("passthrough", 0) == 1) {
                    // 通知回调
                    PushNotifyUtils.notifyPassThrough(context, json);
                    // 统计到达量
                    PushMessageHandler.getInstance(context).markReceived(pushMsgId);
                } else {
                    // 统计到达量
                    PushMessageHandler.getInstance(context).handleMessage(json);
                }
                // 本地通知
                statType = 101;
            }
        } catch (Exception e) {
            OppoPush.log(e.toString());
            statType = 100;
        }
        sendStatisticsLog(context, statType, json);
    }


    /**
     * 推送数据统计
     */
    private void sendStatisticsLog(Context context, int type, JSONObject json) {
        JSONObject receiveLog = new JSONObject();
        try {
            // If content failed to parse, json is null, so this throws; the error is logged and an
            // empty receiveLog is still reported.
            receiveLog.put("groupid", json.optString("groupid", ""));
            receiveLog.put("pushmsgid", json.optString("pushmsgid", ""));
            receiveLog.put("type", json.optInt("pushchannel", 8));
        } catch (Exception e) {
            OppoPush.loge("sendStatisticsLog", e);
        }

        String pushLog = PushLogBuilder.build(context,
                type,
                receiveLog);

        PushLogReporter.getInstance(context).report(pushLog);
    }
}
