/*
 * Builds push statistics events and sends them to a monitor reporter, whose choice and app id and
 * key all follow the config's tech-portal flag. Each public report method returns at once when the
 * config has no statistics info. Otherwise it takes the shared fields from buildParams, adds its
 * own type, action and message or custom entries, and reports the map under a fresh random UUID.
 * Every report method catches any exception and only logs its message, so reporting never throws
 * to its caller.
 */
package com.sankuai.ng.common.push.utils;

import com.sankuai.ng.business.monitor.analysis.MonitorAnalysis;
import com.sankuai.ng.business.monitor.analysis.Reporter;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.common.push.PushEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushStatistics {

    /**
     * 上报
     *
     * @param msgId       消息 id
     * @param messageBody 消息体
     * @param code        业务类型
     */
    public static void reportReceived(String msgId, String messageBody, int code) {
        try {
            // buildParams reads device uuid, poi, account and ntp time from the statistics info,
            // so with none configured the event is skipped instead of built.
            if (PushEnvironment.getInstance().getConfig().getStatisticsInfo() == null) {
                return;
            }
            // The code argument becomes business_type inside the nested data JSON; it is left out
            // only when it equals -1.
            HashMap<String, Object> param = buildParams(msgId, code);
            param.put("type", "EVENT_PUSH");
            param.put("action", "APP_RECV");
            param.put("message", messageBody);

            // A new random UUID goes to the first report argument on each call, while unique_key
            // stays the same for repeated reports of one id on one device.
            getMonitor().report(UUID.randomUUID().toString(), getAppId(), getAppKey(), param);

        } catch (Exception e) {
            // Any failure, including a reporter error or missing app or push info, is swallowed
            // and only its message is logged.
            LogHelper.monitor(e.getMessage());
        }

    }

    /**
     * 上报
     *
     * @param ackId       消息 id
     * @param messageBody 消息体
     * @param code        业务类型
     */
    public static void reportNotice(String ackId, String messageBody, int code) {
        try {
            if (PushEnvironment.getInstance().getConfig().getStatisticsInfo() == null) {
                return;
            }
            HashMap<String, Object> param = buildParams(ackId, code);
            // Same shape as reportReceived, but typed NOTICE_PUSH and keyed by the ack id.
            param.put("type", "NOTICE_PUSH");
            param.put("action", "APP_RECV");
            param.put("message", messageBody);

            getMonitor().report(UUID.randomUUID().toString(), getAppId(), getAppKey(), param);

        } catch (Exception e) {
            LogHelper.monitor(e.getMessage());
        }

    }

    /**
     * 上报
     *
     * @param msgId       消息 id
     * @param messageBody 消息体
     * @param code        业务类型
     */
    public static void reportGet(String msgId, String messageBody, int code) {
        try {
            if (PushEnvironment.getInstance().getConfig().getStatisticsInfo() == null) {
                return;
            }
            HashMap<String, Object> param = buildParams(msgId, code);
            param.put("type", "EVENT_PUSH");
            // Differs from reportReceived only in the APP_GET action.
            param.put("action", "APP_GET");
            param.put("message", messageBody);

            getMonitor().report(UUID.randomUUID().toString(), getAppId(), getAppKey(), param);

        } catch (Exception e) {
            LogHelper.monitor(e.getMessage());
        }

    }

    /**
     * 上报
     *
     * @param msgId 消息 id
     */
    public static void reportAck(String msgId) {
        try {
            if (PushEnvironment.getInstance().getConfig().getStatisticsInfo() == null) {
                return;
            }
            // Passing -1 keeps business_type out of the nested data.
            HashMap<String, Object> param = buildParams(msgId, -1);
            param.put("action", "APP_ACK");
            // custom is a JSON copy of the map at this point, with action, unique_key and the data
            // string, but not custom itself, which is added after serialising.
            String customData = toJson(param);
            param.put("custom", customData);

            getMonitor().report(UUID.randomUUID().toString(), getAppId(), getAppKey(), param);
        } catch (Exception e) {
            LogHelper.record("xpush::XPushStatisticsUtils", e.getMessage());
        }
    }

    /**
     * 上报
     *
     * @param msgId 消息 id
     */
    public static void reportHandle(String msgId) {
        try {
            if (PushEnvironment.getInstance().getConfig().getStatisticsInfo() == null) {
                return;
            }
            HashMap<String, Object> param = buildParams(msgId, -1);
            param.put("action", "APP_HANDLE");
            String customData = toJson(param);
            param.put("custom", customData);

            getMonitor().report(UUID.randomUUID().toString(), getAppId(), getAppKey(), param);
        } catch (Exception e) {
            LogHelper.record("xpush::XPushStatisticsUtils", e.getMessage());
        }
    }

    /**
     * Copies each entry into a JSONObject and returns its string form; a JSONException yields an
     * empty string. String values that hold JSON, such as data, are serialised as quoted strings.
     */
    private static String toJson(HashMap<String, Object> param) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry<String, Object>> entrySet = param.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }

            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * getAppId and getAppKey test the same flag, so reporter, id and key always switch together.
     */
    private static Reporter getMonitor() {
        if (PushEnvironment.getInstance().getConfig().isTechPortal()) {
            return MonitorAnalysis.getInstance().getReporter("techportal");
        }
        return MonitorAnalysis.getInstance().getDefaultReporter();
    }

    private static String getAppId() {
        return PushEnvironment.getInstance().getConfig().isTechPortal() ? "techportal_uz5b0l3n" : "b_hrdh58xx";
    }

    private static String getAppKey() {
        return PushEnvironment.getInstance().getConfig().isTechPortal() ? "c_techportal_voergj6j" : "c_9rli6h97";
    }

    /**
     * Builds the outer event map plus a nested map serialised as the data string. For id "m1" and
     * device uuid "d9", unique_key becomes "m1d9" while unique_id in data stays "m1".
     */
    private static HashMap<String, Object> buildParams(String id, int code) {
        HashMap<String, Object> msg = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        if (PushEnvironment.getInstance().getConfig().isTechPortal()) {
            // online is added only in tech-portal mode.
            param.put("online", false);
        }

        param.put("unique_key", id + PushEnvironment.getInstance().getConfig().getStatisticsInfo().getDeviceUuid());
        param.put("poi_id", PushEnvironment.getInstance().getConfig().getStatisticsInfo().getPoiId());
        param.put("acct_id", PushEnvironment.getInstance().getConfig().getStatisticsInfo().getAccountId());
        param.put("ntp_time", PushEnvironment.getInstance().getConfig().getStatisticsInfo().getNtpTime());

        msg.put("unique_id", id);
        // code in the nested data is always 0; the caller's code goes to business_type instead.
        msg.put("code", 0);
        msg.put("device_uuid", PushEnvironment.getInstance().getConfig().getStatisticsInfo().getDeviceUuid());
        msg.put("app_code", PushEnvironment.getInstance().getConfig().getAppInfo().getAppCode());
        msg.put("token", PushEnvironment.getInstance().getPushInfo().getToken());
        msg.put("push_platform", PushEnvironment.getInstance().getPushInfo().getPushPlatform());
        if (code != -1) {
            msg.put("business_type", code);
        }
        // data is stored as a JSON string rather than a nested map.
        String customData = toJson(msg);
        param.put("data", customData);
        return param;
    }
}
