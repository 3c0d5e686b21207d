/*
 * Builds full H5 URLs for three hosts, each chosen from RuntimeEnv: business H5, RMS and VIP. The
 * public open methods all end in launchWebActivity, which resolves and validates the URL, reports
 * a container start and adds common parameters. It then passes the result as the "url" extra,
 * which the activity reads as its target URL.
 */
package com.sankuai.ngboss.mainfeature.knb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.ngboss.CommonParamBlackListManager;
import com.sankuai.ngboss.HtmlUrlResolver;
import com.meituan.epassport.base.utils.RegexUtils;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.baselibrary.utils.WebContainerAction;
import com.sankuai.ngboss.baselibrary.utils.WebContainerReporter;
import com.sankuai.ngboss.knb.R;

import okhttp3.HttpUrl;

/**
 * H5 页面跳转
 */
public class WebNavigator {

    /**
     * The path is appended to the host as is, so it must carry its own leading separator.
     */
    public static void openPage(Activity activity, String url) {
        String host = RuntimeEnv.ins().getBizH5Host();
        String realUrl = host + url;
        launchWebActivity(activity, realUrl);
    }

    public static void openRmsPage(Activity activity, String url) {
        String rmsUrl = buildRmsUrl(url);
        launchWebActivity(activity, rmsUrl);
    }

    public static void openVipPage(Activity activity, String url) {
        String host;
        // Chooses the test or production VIP host by isRelease, whereas buildRmsUrl decides by
        // isOnline.
        if (!RuntimeEnv.ins().isRelease()) {
            String swimlane = RuntimeEnv.ins().getSwimLane();
            if (!TextUtils.isEmpty(swimlane)) {
                host = "http://" + swimlane + "-sl-vip.test.example";
            } else {
                host = "http://vip.test.example";
            }
        } else {
            host = "https://vip.example";
        }
        String realUrl = host + url;
        launchWebActivity(activity, realUrl);
    }

    public static String buildRmsUrl(String url) {
        String rmsUrl = RuntimeEnv.ins().getHost();
        String swimlane = RuntimeEnv.ins().getSwimLane();
        // Online builds use RuntimeEnv's host; other builds use a test domain, prefixed with the
        // swimlane when one is set.
        if (!RuntimeEnv.ins().isOnline()) {
            // 非线上环境使用测试域名，有泳道号时带上泳道
            if (!TextUtils.isEmpty(swimlane)) {
                rmsUrl = "http://" + swimlane + "-sl-rms.test.example";
            } else {
                rmsUrl = "http://rms.test.example";
            }
        }
        return rmsUrl + url;
    }

    public static void launchWebActivity(Activity activity, String url) {
        // A null activity or url, an unparsable resolved URL, or a null result from adding common
        // parameters all return without opening anything; only the last case is logged.
        if (activity == null || url == null) {
            return;
        }
        // 通过HtmlUrlResolver解析url
        String realUrl = HtmlUrlResolver.INSTANCE.resolveUrl(url);
        HttpUrl httpUrl = HttpUrl.parse(realUrl);
        if (httpUrl == null) {
            return;
        }
        WebContainerReporter.instance.reportBusiness(WebContainerAction.WebContainerStartAction.getActionName(),
                0, null, realUrl);
        int queryCount = RegexUtils.countMatches("\\?", realUrl);
        if (!RuntimeEnv.ins().isRelease() && queryCount > 1) {
            ToastUtils.INSTANCE.showLongToast(ResourceUtils.getFormattedString(R.string.ng_url_error, realUrl));
        }
        HttpUrl urlWithCommonParams = CommonParamBlackListManager.appendCommonParams(realUrl);
        if (urlWithCommonParams == null) {
            ELog.error("KNBUtils", "httpUrl is null");
            return;
        }
        Intent intent = new Intent(activity, BizNativeWebActivity.class);
        intent.putExtra("url", urlWithCommonParams.toString());
        // setFlags replaces all flags with FORWARD_RESULT before NEW_TASK is added, so the intent
        // carries exactly these two.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
