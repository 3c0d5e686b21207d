/*
 * Stand-in for the web-container SDK's (KNB/titans) page fragment. The real one is a web engine
 * with JS bridges, offline packages and its own chrome; this one shows the "url" argument in an
 * android.webkit.WebView under the title bar that the UI manager holds, and hands the page events
 * to the overridable callbacks that the app's subclass uses.
 */
package com.sankuai.ehcore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.KNBWebManager;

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
