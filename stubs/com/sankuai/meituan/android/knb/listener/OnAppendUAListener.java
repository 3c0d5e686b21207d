/*
 * Stand-in for the web-container SDK (KNB) listener that adds the app's part to the web view's
 * user agent.
 */
package com.sankuai.meituan.android.knb.listener;

public interface OnAppendUAListener {
    String onAppendUA();
}
