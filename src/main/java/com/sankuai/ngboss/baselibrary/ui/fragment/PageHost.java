/*
 * Contract between a page and whatever hosts it. It covers dialogs, toasts, loading state,
 * navigation, closing and the fragment manager that nested pages are added to. BaseFragment
 * implements it by forwarding almost every call to its own host.
 */
package com.sankuai.ngboss.baselibrary.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;

public interface PageHost {
    void showDialog(String title, String message, DialogClickListener listener);

    void showToast(String message);

    void showLoading();

    void dismissLoading();

    boolean isLoading();

    /**
     * BaseFragment returns its child manager here, and addFragment, replaceFragment and
     * removeFragment commit through this manager.
     */
    FragmentManager getHostFragmentManager();

    <BF extends BaseFragment> BF startPage(Class<BF> page, Bundle args);

    <BF extends BaseFragment> BF startPage(Class<BF> page, Bundle args, String key);

    void finishPage();

    Activity getHostActivity();
}
