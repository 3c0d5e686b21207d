/*
 * Receives WeChat SDK callbacks for OAuth login and message sharing. onCreate builds the API
 * object with the configured app id and passes it the launch intent, from which the SDK calls
 * onReq or onResp on this activity. onReq only logs. onResp sends login results to
 * WxLoginResultSender and share results to ShareCallbackHandler, then closes the activity.
 */
package com.sankuai.ngboss.wxapi;

import android.os.Bundle;

import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.thirdparty.wxapi.WxLoginResultSender;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.share.ShareCallbackHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录OAuth 回调
 * 微信分享回调
 */
public class WXEntryActivity extends BaseServiceFloatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    /**
     * Created in onCreate and used there only to process the incoming intent.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // The false argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, ThirdPartyConfig.getWxAppId(getApplicationContext()), false);
        // Must follow creation, because this call dispatches the callbacks below with this
        // activity as handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The request is copied into a Bundle only so that its fields can be logged.
        baseReq.toBundle(bundle);
        ELog.log(TAG, "onReq, baseReq: " + bundle.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A null response returns without calling finish.
        if (baseResp == null) {
            return;
        }
        // The response bundle may carry the OAuth code, so only type and error code are logged
        ELog.log(TAG, "onResp, baseResp: type=" + baseResp.getType() + ", errCode=" + baseResp.errCode);

        //微信登录
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WxLoginResultSender.send(this, baseResp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareCallbackHandler.Companion.handleResponse(this, baseResp);
        }

        // Runs for every non-null response, including types handled by neither branch, so the
        // activity never stays on screen afterwards.
        finish();
    }
}
