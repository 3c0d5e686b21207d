/*
 * Shows a centered loading card as a dialog fragment, with an optional message and a full-screen
 * window. showDialog adds the fragment once under the tag "loading", and onCreateView builds the
 * card with any message given earlier through setMessage. onActivityCreated styles the window, and
 * dismiss removes the fragment. The shown flag is set on show and cleared on dismiss, so repeated
 * calls do not add or dismiss twice. Both methods log and swallow any exception.
 */
package com.sankuai.ng.common.widget.loading;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.ng.common.utils.ImmersiveUtils;

public final class LoadingDialog extends DialogFragment {

    private String message;

    private float dimAmount;

    private boolean shown;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the card's own rounded shape visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LoadingView loadingView = new LoadingView(getContext());
        if (!TextUtils.isEmpty(message)) {
            loadingView.setMessage(message);
        }
        return loadingView;
    }

    @Override
    public void onActivityCreated(Bundle arguments) {
        super.onActivityCreated(arguments);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        ImmersiveUtils.hideSystemUI(window);

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.dimAmount = dimAmount;
        // A dim amount of 0 removes the dim-behind flag entirely; any other value turns it on at
        // that strength.
        if (dimAmount == 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Touching outside closes the dialog only when it was shown as cancelable.
        getDialog().setCanceledOnTouchOutside(isCancelable());
    }

    public void showDialog(FragmentManager manager, boolean cancelable) {
        try {
            // shown covers the time after commit but before the fragment is actually added.
            // isAdded covers a fragment that was added by other means.
            if (!this.shown && !this.isAdded()) {
                this.shown = true;
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, "loading");
                ft.commit();
                ft.show(this);
                // commit is scheduled rather than run at once, so this flag is set before
                // onActivityCreated reads isCancelable.
                this.setCancelable(cancelable);
            }
        } catch (Exception exception) {
            Log.e("LoadingDialog", exception.toString());
        }
    }

    // 关闭加载框
    @Override
    public void dismiss() {
        try {
            if (this.shown) {
                this.shown = false;
                // Without a fragment manager the fragment is not attached, so only the flag is
                // reset.
                if (this.getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                }
            }
        } catch (Exception exception) {
            Log.e("LoadingDialog", exception.toString());
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
