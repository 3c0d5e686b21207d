/*
 * Stand-in for the web-container SDK's (KNB/titans) web view: an android.webkit.WebView with the
 * KNB wrapper's settings applied. A page's request to close its window ("KNB.closeWindow") goes
 * to the wrapper's finish handler.
 */
package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class TitansXWebView extends WebView {

    private final KNBWebCompat knbWebCompat = KNBWebCompactFactory.getKNBCompact(0);

    public TitansXWebView(Context context) {
        super(context);
        knbWebCompat.applyTo(this);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWindow() {
                post(knbWebCompat::finish);
            }
        }, "KNB");
    }

    public KNBWebCompat getmKnbWebCompat() {
        return knbWebCompat;
    }
}
