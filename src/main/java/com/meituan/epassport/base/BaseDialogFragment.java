/*
 * Base for untitled, full-screen dialog fragments with a transparent background that can show and
 * hide a loading indicator.
 */
package com.meituan.epassport.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialogFragment<U> extends BaseFragment {


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Padding is zeroed and the background is set to color 0, which is fully transparent,
            // so the content fills the whole window. ADJUST_NOTHING keeps the window from resizing
            // or panning when the soft keyboard opens.
            getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void showLoading() {
        // Does nothing when no loading view is present.
        if (loadingView != null) {
            loadingView.setLoading(true);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setLoading(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // As in BaseCallbackFragment, a dialog that is still showing keeps its decor view
            // visible after onStop.
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {

        }
    }
}
