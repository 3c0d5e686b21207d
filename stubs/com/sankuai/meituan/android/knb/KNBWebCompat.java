/*
 * Stand-in for the web-container SDK's (KNB) web view wrapper. The real one is a whole web engine
 * with its own bridge; this one keeps the settings that the app gives it and hands them to an
 * android.webkit.WebView that KNBWebFragment shows.
 */
package com.sankuai.meituan.android.knb;

import android.webkit.WebView;

import com.dianping.titans.ui.TitansUIManager;
import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;

public class KNBWebCompat {

    /** The page chrome settings. */
    public static class WebSettings {
        private TitansUIManager uiManager = new TitansUIManager();

        public void setUIManager(TitansUIManager uiManager) {
            this.uiManager = uiManager;
        }

        public TitansUIManager getUIManager() {
            return uiManager;
        }
    }

    /** Loads pages into the shown web view. */
    public static class WebHandler {
        private WebView webView;

        void attach(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            if (webView != null && url != null) {
                webView.loadUrl(url);
            }
        }

        public String getUrl() {
            return webView == null ? null : webView.getUrl();
        }
    }

    private final WebSettings webSettings = new WebSettings();
    private final WebHandler webHandler = new WebHandler();
    private OnAppendUAListener appendUAListener;
    private OnFinishHandler onFinishHandler;
    private boolean allowUniversalAccessFromFileURLs = true;
    private boolean allowFileAccessFromFileURLs = true;

    public void setOnAppendUAListener(OnAppendUAListener listener) {
        this.appendUAListener = listener;
    }

    public void setOnFinishHandler(OnFinishHandler handler) {
        this.onFinishHandler = handler;
    }

    /** A page asked to close its window: the finish handler decides. */
    public boolean finish() {
        return onFinishHandler != null && onFinishHandler.onFinish();
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        this.allowUniversalAccessFromFileURLs = allow;
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        this.allowFileAccessFromFileURLs = allow;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }

    public WebHandler getWebHandler() {
        return webHandler;
    }

    /** No web-engine permission requests are pending in this stand-in. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    }

    /** Gives the settings to the web view that shows the pages. */
    public void applyTo(WebView webView) {
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(allowUniversalAccessFromFileURLs);
        settings.setAllowFileAccessFromFileURLs(allowFileAccessFromFileURLs);
        if (appendUAListener != null) {
            String extra = appendUAListener.onAppendUA();
            if (extra != null && !extra.isEmpty()) {
                settings.setUserAgentString(settings.getUserAgentString() + " " + extra);
            }
        }
        webHandler.attach(webView);
    }
}
