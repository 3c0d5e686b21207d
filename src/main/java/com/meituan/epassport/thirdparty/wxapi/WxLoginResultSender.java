package com.meituan.epassport.thirdparty.wxapi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录结果发送者
 */
public class WxLoginResultSender {
    /**
     * 发送登录结果
     *
     * @param context 上下文
     * @param resp    响应
     */
    public static void send(Context context, BaseResp resp) {
        // "code" is added only for SendAuth responses; a response without a code, or that is not
        // ERR_OK, is treated by the receiver as a cancel.
        Intent intent = new Intent();
        intent.setAction("weixinlogin");
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            intent.putExtra("code", authResp.code);
        }
        intent.putExtra("result", resp.errCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
