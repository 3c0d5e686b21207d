/*
 * Stand-in for the web-container SDK (KNB) login listener; the app uses only its callback type,
 * which runs once an asynchronous step is done.
 */
package com.sankuai.meituan.android.knb.listener;

public interface OnLoginListener {

    interface CallBack {
        void onCall();
    }
}
