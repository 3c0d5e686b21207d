/*
 * Stand-in for the web-container SDK's (KNB/titans) page fragment. The real one is a web engine
 * with JS bridges, offline packages and its own chrome; this one shows the "url" argument in an
 * android.webkit.WebView under the title bar that the UI manager holds, and hands the page events
 * to the overridable callbacks that the app's subclass uses. The page's JS calls (KNB.call(method,
 * args, callbackId)) go on the main thread to the handler registered for the method, else to the
 * app's performer, and each answer is handed back to the page's KNB.callback(callbackId, answer).
 */
package com.sankuai.ehcore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.google.gson.Gson;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.KNBWebManager;

import org.json.JSONException;
import org.json.JSONObject;

public class KNBWebFragment extends Fragment {

    protected KNBWebCompat knbWebCompat;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        knbWebCompat = createCompat();
        super.onCreate(savedInstanceState);
    }

    protected KNBWebCompat createCompat() {
        return KNBWebCompactFactory.getKNBCompact(0);
    }

    public KNBWebCompat.WebSettings getWebSettings() {
        return knbWebCompat.getWebSettings();
    }

    public KNBWebCompat.WebHandler getWebHandler() {
        return knbWebCompat.getWebHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        final View titleBar = getWebSettings().getUIManager().getDefaultTitleBar();
        if (titleBar != null) {
            if (titleBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleBar.getParent()).removeView(titleBar);
            }
            page.addView(titleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView = new WebView(getContext());
        knbWebCompat.applyTo(webView);
        webView.addJavascriptInterface(new PageCalls(), "KNB");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return KNBWebFragment.this.shouldOverrideUrlLoading(url) || !followInPage(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                KNBWebFragment.this.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                KNBWebFragment.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                KNBWebFragment.this.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KNBWebFragment.this.onReceivedSslError(handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                TextView titleView = findTitle(titleBar);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        String url = getArguments() == null ? null : getArguments().getString("url");
        getWebHandler().loadUrl(url);
        return page;
    }

    /**
     * A white-listed web scheme loads in the page; a white-listed app scheme (tel:, the app's own
     * links, …) opens outside it; anything else is not followed.
     */
    private boolean followInPage(String url) {
        KNBWebManager.IWhiteSet whiteSet = KNBWebManager.getWhiteSet();
        String scheme = Uri.parse(url).getScheme();
        if (whiteSet == null || scheme == null || whiteSet.getSchemeWhiteSet().contains(scheme)) {
            return true;
        }
        for (String prefix : whiteSet.getPrefixWhiteSet()) {
            if (url.startsWith(prefix + ":")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                break;
            }
        }
        return false;
    }

    /** The page's side of the JS bridge. */
    private final class PageCalls {
        @JavascriptInterface
        public void call(String method, String args, String callbackId) {
            new Handler(Looper.getMainLooper()).post(() -> {
                PageCall call = new PageCall(callbackId);
                AbstractJSBPerformer performer = KNBWebManager.getJSBPerformer();
                BaseJsHandler handler = JsHandlerFactory.createJsHandler(method);
                if (handler != null) {
                    JsBean bean = new JsBean();
                    bean.method = method;
                    bean.args = args;
                    handler.setJsCall(bean, call);
                    handler.setOnAnswer(call::jsCallback);
                    handler.exec();
                    return;
                }
                try {
                    JSONObject json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
                    if (performer == null || !performer.perform(method, json, call)) {
                        call.jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
                    }
                } catch (JSONException e) {
                    call.jsCallbackErrorMsg("ERR_PARAM");
                }
            });
        }
    }

    /** One call of the page, answered back into it. */
    private final class PageCall extends BaseJsHandler implements IJSHandlerDelegate<Object>, JsHost {
        private final String callbackId;

        PageCall(String callbackId) {
            this.callbackId = callbackId;
            mJsHost = this;
        }

        @Override
        public void exec() {
        }

        @Override
        public android.content.Context getContext() {
            return KNBWebFragment.this.getActivity();
        }

        @Override
        public android.app.Activity getActivity() {
            return KNBWebFragment.this.getActivity();
        }

        @Override
        public JsHost getJsHost() {
            return this;
        }

        @Override
        public void successCallback(Object result) {
            jsCallback(answer(result, "success"));
        }

        @Override
        public void failCallback(Object result) {
            jsCallback(answer(result, "fail"));
        }

        private String answer(Object result, String status) {
            try {
                JSONObject json = new JSONObject(result == null ? "{}" : result instanceof com.dianping.titans.js.JsBridgeResult
                        ? result.toString() : new Gson().toJson(result));
                if (!json.has("status")) {
                    json.put("status", status);
                }
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void jsCallback(String result) {
            super.jsCallback(result);
            if (webView != null) {
                String answer = result.startsWith("{") ? result : JSONObject.quote(result);
                webView.evaluateJavascript("KNB.callback(" + JSONObject.quote(callbackId) + "," + answer + ")", null);
            }
        }
    }

    private static TextView findTitle(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitle(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public void onPageStarted(String url, Bitmap bitmap) {
    }

    public void onPageFinished(String url) {
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    /** A page with a bad certificate is not shown. */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /** Goes back in the page history, or leaves the page when there is none. */
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
