package com.meituan.epassport.thirdparty.bindwx;

/**
 * WeChat binding as its screen drives it. The bind goes out once WeChat has sent the code and
 * the screen is back in front (resume); pausing clears both, and destroy ends it.
 */
public interface ThirdBindWxContract {

    void bindWx(String accessToken);

    void onVisibilityChanged(boolean visible);

    void onWxAuthorized();

    void resetState();

    void detach();

    default void resume() {
        onWxAuthorized();
    }

    default void pause() {
        resetState();
    }

    default void destroy() {
        detach();
    }
}
