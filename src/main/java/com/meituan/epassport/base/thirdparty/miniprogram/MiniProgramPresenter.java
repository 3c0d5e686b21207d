/*
 * Launches a WeChat mini program for a page that supplies its host activity. The presenter keeps
 * the view until destroy clears it. After that, launchMiniProgram returns without doing anything,
 * so the page should call destroy when it goes away.
 */
package com.meituan.epassport.base.thirdparty.miniprogram;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.thirdparty.ThirdPartyConfig;
import com.meituan.epassport.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program through the WeChat SDK; without WeChat the user is told so.
 */
public class MiniProgramPresenter implements MiniProgramContract {

    private MiniProgramView view;

    public MiniProgramPresenter(MiniProgramView view) {
        this.view = view;
    }

    @Override
    public void launchMiniProgram(String miniProgramId, String path, int type) {
        FragmentActivity activity = view == null ? null : view.getHostActivity();
        if (activity == null) {
            return;
        }
        // The WeChat API object is created on every launch, with the app id read for this
        // activity.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ThirdPartyConfig.getWxAppId(activity), false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(activity, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        // The type is passed through unchanged, so callers must give one of the values listed in
        // the contract.
        req.miniprogramType = type;
        api.sendReq(req);
    }

    @Override
    public void destroy() {
        view = null;
    }
}
