package com.meituan.epassport.base.loginandsignup;

/**
 * The page lifecycle that the login-or-sign-up screen hands on to its presenter.
 */
public interface Presenter {

    void onStart();

    void onDestroy();

    void onFocusChanged(boolean hasFocus);
}
