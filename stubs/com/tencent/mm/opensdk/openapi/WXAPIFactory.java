/*
 * Stand-in for the WeChat open SDK's link to the WeChat app. The WeChat app can't be had here: the
 * stand-in WeChat is installed and has one user signed in, who answers each request as
 * setUserAnswer says (agreeing unless told otherwise). As WeChat does, the answer comes back by
 * starting the app's wxapi.WXEntryActivity, whose handleIntent hands it to the handler: a sign-in
 * answer carries the code of WeChat's user, a share answer only whether it went out.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    /** The code that WeChat gives the app for its signed-in user. */
    public static final String USER_CODE = "wx-user-01";
    private static int userAnswer = BaseResp.ErrCode.ERR_OK;

    private WXAPIFactory() {
    }

    /** How WeChat's user answers the next requests (BaseResp.ErrCode). */
    public static void setUserAnswer(int errCode) {
        userAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (context == null) {
                    return false;
                }
                Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                Intent reply = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_command_type", req.getType())
                        .putExtra("_wxapi_baseresp_errcode", userAnswer)
                        .putExtra("_wxapi_baseresp_transaction", req.transaction);
                if (req instanceof SendAuth.Req) {
                    reply.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
                    if (userAnswer == BaseResp.ErrCode.ERR_OK) {
                        reply.putExtra("_wxapi_sendauth_resp_token", USER_CODE);
                    }
                }
                app.startActivity(reply);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
                if (type == 0) {
                    return false;
                }
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                    auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                    resp = auth;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
