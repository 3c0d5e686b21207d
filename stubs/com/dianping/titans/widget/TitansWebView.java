/*
 * Stand-in for the web-container SDK's (titans) web view widget, placed in layouts: a plain
 * android.webkit.WebView that shows the pages and HTML it is given.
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
