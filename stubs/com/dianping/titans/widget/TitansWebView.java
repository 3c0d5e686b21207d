/*
 * Stand-in for the KNB/titans web view (not served by any registry): a plain WebView.
 */
package com.dianping.titans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TitansWebView extends WebView {
    public TitansWebView(Context context) {
        super(context);
    }

    public TitansWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
