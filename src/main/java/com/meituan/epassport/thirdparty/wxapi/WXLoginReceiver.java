package com.meituan.epassport.thirdparty.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录接收器
 */

public class WXLoginReceiver extends BroadcastReceiver{
    private WxLoginCallback receiver;

    public void setReceiver(WxLoginCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without "result" are ignored. A non-OK result, or an OK result with an empty
        // code, is reported as a cancel.
        if (intent.hasExtra("result")) {
            int result = intent.getIntExtra("result", BaseResp.ErrCode.ERR_USER_CANCEL);
            String code = intent.getStringExtra("code");
            if (result == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(code)) {
                receiver.onCodeReceived(code);
            } else {
                receiver.onCancelled();
            }
        }
    }
}
