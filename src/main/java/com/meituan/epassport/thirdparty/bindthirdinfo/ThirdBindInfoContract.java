package com.meituan.epassport.thirdparty.bindthirdinfo;

/**
 * The bind-info presenter as its screen drives it; the screen pauses and destroys it with
 * itself.
 */
public interface ThirdBindInfoContract {

    void onAttach();

    void onVisibilityChanged(boolean visible);

    void detach();

    default void pause() {
        onVisibilityChanged(false);
    }

    default void destroy() {
        detach();
    }
}
