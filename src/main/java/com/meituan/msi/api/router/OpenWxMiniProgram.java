/*
 * Launches a WeChat mini program through the WeChat Open SDK using the host app's WeChat app id.
 * Checks run in order: app id, request, mini program id, then type. Each failed check, and a
 * failed or throwing sendReq, ends with error code 500.
 */
package com.meituan.msi.api.router;

import android.text.TextUtils;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.WxAppIdUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OpenWxMiniProgram implements IMsiApi {
    @MsiApiMethod(name = "openWxMiniProgram", request = OpenWxMiniProgramParam.class)
    public void openWxMiniProgram(OpenWxMiniProgramParam param, MsiCallback callback) {
        String appId = WxAppIdUtils.getAppId(MsiEnvironment.getContext());
        if (TextUtils.isEmpty(appId)){
            callback.error(500, "wxAppId is empty");
            return;
        }

        if (param == null) {
            callback.error(500, "params is null");
            return;
        }

        IWXAPI msgApi = WXAPIFactory.createWXAPI(MsiEnvironment.getContext(), appId);
        if (TextUtils.isEmpty(param.miniProgramId)){
            callback.error(500, "no mini program id");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = param.miniProgramId;
        // Only 0, 1 and 2 pass; a type of 3 or -1 returns an error before any request is built
        // further or sent.
        int type = param.type;
        // 小程序类型只允许 0 ~ 2
        if (type > 2 || type < 0){
            callback.error(500, "type setting is out of range ");
            return;
        }
        req.miniprogramType = type;
        req.path = param.path;
        boolean res;
        try {
            // A false result and a thrown exception lead to the same error response.
            res = msgApi.sendReq(req);
        } catch (Exception e) {
            callback.error(500, "微信跳转失败");
            return;
        }
        if (res) {
            callback.success(null);
        } else {
            callback.error(500, "微信跳转失败");
        }

    }


}
