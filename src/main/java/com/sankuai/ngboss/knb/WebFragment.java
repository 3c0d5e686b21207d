/*
 * Hosts a KNB web page with its own title bar, back icons, progress bar and appended user agent,
 * and turns off cross access from file URLs. Superclass page callbacks are forwarded to
 * WebContainerReporter as start, did-start, did-finish and failure actions. onPageStarted records
 * the URL and start time in two fields. The next finish or error calls postLoadingTime, which
 * builds load-time or error values tagged with host and path, then clears both fields, so only the
 * first finish or error after a start is measured.
 */
package com.sankuai.ngboss.knb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;

import com.dianping.titans.ui.TitansUIManager;
import com.sankuai.ehcore.KNBWebFragment;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.WebContainerAction;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.WebContainerReporter;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends KNBWebFragment {

    /**
     * Holds the wall-clock milliseconds of the last onPageStarted. For example, a start at 1000
     * and a finish at 1350 give a load time of 350.
     */
    private long loadStartTime;
    /**
     * Set by onPageStarted and nulled by postLoadingTime; while it is null, postLoadingTime does
     * nothing.
     */
    private String currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUIManager();
        knbWebCompat.setOnAppendUAListener(new UserAgentAppender(getContext()));
        knbWebCompat.setAllowUniversalAccessFromFileURLs(false);
        knbWebCompat.setAllowFileAccessFromFileURLs(false);
        // currentUrl is set only in onPageStarted, so on a fresh fragment this start report
        // carries a null URL.
        WebContainerReporter.INSTANCE.reportBusinessImmediate(WebContainerAction.WebContainerStartLoadAction.getActionName(), 0, null, currentUrl);
    }

    /**
     * 使用TitansUI
     */
    private void setupUIManager() {
        TitansUIManager titansUIManager = new TitansUIManager();
        // The same drawable serves as both default and custom back icon.
        titansUIManager.setBackIconId(R.drawable.ng_ic_back);
        titansUIManager.setCustomBackIconId(R.drawable.ng_ic_back);
        titansUIManager.setProgressDrawableResId(R.drawable.ng_boss_web_progress_bar);
        WebViewTitleBar bossTitleBar = new WebViewTitleBar(getActivity());
        bossTitleBar.setBackground(ResourceUtils.getDrawable(R.color.NGMainBackgroundColor));
        titansUIManager.setDefaultTitleBar(bossTitleBar);
        knbWebCompat.getWebSettings().setUIManager(titansUIManager);
    }


    @Override
    public KNBWebCompat.WebSettings getWebSettings() {
        return knbWebCompat.getWebSettings();
    }

    @Override
    public KNBWebCompat.WebHandler getWebHandler() {
        return knbWebCompat.getWebHandler();
    }


    /**
     * 动态权限获取结果处理
     *
     * @param requestCode 权限申请码
     * @param permissions 权限申请列表
     * @param results     授权结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // The permission result is forwarded only when the compat object exists.
        if (knbWebCompat != null) {
            knbWebCompat.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    @Override
    protected KNBWebCompat createCompat() {
        return KNBWebCompactFactory.getKNBCompact(1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // The superclass still sees every URL, but its return value is dropped and false is always
        // returned.
        super.shouldOverrideUrlLoading(url);

        Log.d("TitansWebFragment", "shouldOverrideUrlLoading url : " + url);
        //可以在这里做一些事情，例如拦截这个url，默认false就好
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {
        super.onPageStarted(url, bitmap);
        WebContainerReporter.INSTANCE.reportBusinessImmediate(WebContainerAction.WebContainerDidStartLoadAction.getActionName(), 0, null, url);
        Log.d("TitansWebFragment", "onPageStarted url : " + url);
        currentUrl = url;
        loadStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        WebContainerReporter.INSTANCE.reportBusinessImmediate(WebContainerAction.WebContainerDidFinishLoadAction.getActionName(), 0, null, url);
        Log.d("TitansWebFragment", "onPageFinished url : " + url);
        // Load time is measured from the last onPageStarted. If an earlier finish or error already
        // cleared currentUrl, this call records nothing.
        postLoadingTime(false, System.currentTimeMillis() - loadStartTime);
        Log.d("TitansWebFragment", "onPageFinished cookie : " + CookieManager.getInstance().getCookie(url));
    }



    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        WebContainerReporter.INSTANCE.reportBusinessSync(WebContainerAction.WebContainerDidFailLoadStaticAction.getActionName(), errorCode, description, failingUrl);
        ELog.error("TitansWebFragment", "onReceivedError errorCode : " + errorCode + ", description : " + description + ", failingUrl : " + failingUrl);
        // Errors pass 0 as load time because only the error flag is recorded for them.
        postLoadingTime(true, 0);
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(handler, error);
        // SSL failures are reported with code 1 and a fixed message, using the URL carried by the
        // SslError.
        WebContainerReporter.INSTANCE.reportBusinessSync(WebContainerAction.WebContainerDidFailLoadStaticAction.getActionName(), 1, "ssl错误", error.getUrl());
        ELog.error("TitansWebFragment", "onReceivedSslError error : " + error);
        postLoadingTime(true, 0);
    }


    /**
     * Error calls put mobile.webview.error = 1, others put mobile.webview.load in milliseconds,
     * and the tags hold the host and path of currentUrl. Resetting both fields at the end ties
     * each measurement to a single page start.
     */
    private void postLoadingTime(boolean isError, long loadTime) {
        if (currentUrl == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (isError) {
            values.put("mobile.webview.error", 1);
        } else {
            values.put("mobile.webview.load", loadTime);
        }
        Map<String, String> tags = new HashMap<>();
        Uri uri = Uri.parse(currentUrl);
        Log.i("TitansWebFragment", "postLoadingTime -> host : " + uri.getHost() + ", path : " + uri.getPath() + ", time : " + loadTime);
        tags.put("host", uri.getHost());
        tags.put("path", uri.getPath());
        loadStartTime = 0;
        currentUrl = null;
    }







}
