package com.meituan.epassport.thirdparty.unbindwx;

/**
 * WeChat unbinding as its screen drives it; destroy cancels a call in flight.
 */
public interface UnbindWxContract {

    void unbindWx(String accessToken);

    void onStart();

    void onDestroy();

    void onWindowFocusChanged(boolean hasFocus);

    default void pause() {
        onWindowFocusChanged(false);
    }

    default void destroy() {
        onDestroy();
    }
}
