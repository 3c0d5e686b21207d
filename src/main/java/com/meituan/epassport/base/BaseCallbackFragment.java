/*
 * Base for full-screen dialog fragments that hand a result of type U back through a callback and
 * toggle a shared loading view. The window is set up in onActivityCreated, and the callback is
 * dropped in onDestroy.
 */
package com.meituan.epassport.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseCallbackFragment<T, U> extends BaseFragment implements LoadingView2<T> {
    protected DataCallback<U> callback;

    public void setCallback(DataCallback<U> callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The no-title feature is requested before the super call because window features must be
     * requested before the dialog's content is set. The background, size and keyboard mode are set
     * after it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void showLoading2() {
        loadingView.setLoading(true);
    }

    @Override
    public void hideLoading2() {
        loadingView.setLoading(false);
    }

    @Override
    public void onStop() {
        // While the dialog is still showing, its decor view is forced visible; any exception here
        // is swallowed.
        super.onStop();
        try {
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a destroyed fragment no longer holds or calls the caller's listener.
        callback = null;
    }

    public interface DataCallback<U> {
        void onChanged(U sendCodeResult);
    }
}
