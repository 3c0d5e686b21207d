package com.sankuai.ngboss.baselibrary.runtime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;

/**
 * Moves the user between login and the main screen. Login is a page (LoginFragment) in the
 * calling activity; the main flow is MainActivity, which picks a store when none is chosen. The
 * base library names both by class name, as it sits below the app's modules.
 */
public class AuthManager {

    private static final String LOGIN_PAGE = "com.sankuai.ngboss.login.ui.login.LoginFragment";
    private static final String MAIN_ACTIVITY = "com.sankuai.ngboss.mainfeature.main.view.MainActivity";

    /**
     * Opens the login page over the calling page.
     */
    public static void startLogin(Activity activity) {
        try {
            ((PageHost) activity).startPage(Class.forName(LOGIN_PAGE).asSubclass(BaseFragment.class), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void toLogin(Activity activity) {
        startLogin(activity);
    }

    public static void redirectToLogin(Activity activity) {
        startLogin(activity);
    }

    /**
     * Opens the login page with the account offered first in the account list.
     */
    public static void startLoginWithAccount(Activity activity, String account) {
        AccountDataStore.addLoginAccountToHistory(account);
        startLogin(activity);
    }

    /**
     * Ends the session (token, merchant, the passport's current account) and starts over at
     * login in a new task, so no page of the old session stays behind.
     */
    public static void logout(Activity activity) {
        RuntimeEnv.ins().logout();
        AccountDataStore.clearCurrentAccount();
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void relogin(Activity activity) {
        logout(activity);
    }

    /**
     * Enters the main flow with the token of a session that is still valid.
     */
    public static void startWithToken(Activity activity, String token) {
        launchWithToken(activity, token, null);
    }

    /**
     * As startWithToken; the main screen then opens the given link.
     */
    public static void launchWithToken(Activity activity, String token, Uri uri) {
        RuntimeEnv.ins().setLoginToken(token);
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY);
        if (uri != null) {
            intent.putExtra("JUMP", uri.toString());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Enters the main flow after a login that returned the token.
     */
    public static void login(Activity activity, String token) {
        launchWithToken(activity, token, null);
    }

    /**
     * Enters the main flow with the session that RuntimeEnv holds.
     */
    public static void launch(Activity activity) {
        launchWithToken(activity, RuntimeEnv.ins().getLoginToken(), null);
    }
}
