package com.meituan.epassport.base.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;

/**
 * Which third-party ways the SDK offers: those through WeChat (login, the electronic business
 * licence mini program) need the host's WeChat app id.
 */
public final class ThirdPartyConfig2 {

    private ThirdPartyConfig2() {
    }

    /**
     * Whether the WeChat electronic-licence verification can be offered.
     */
    public static boolean isEnabled() {
        Context context = EPassportSdkManager.getContext();
        return context != null && !TextUtils.isEmpty(ThirdPartyConfig.getWxAppId(context));
    }
}
