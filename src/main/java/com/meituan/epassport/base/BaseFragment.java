/*
 * Gives the SDK's screens one base that works embedded in an activity or shown as a dialog. Toasts
 * go out only while a context is attached. One non-cancelable ProgressDialog held by LoadingView
 * blocks input during requests, and the short methods at the end are aliases that route to
 * showToast, showProgress or dismissDialog.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.utils.ToastUtils;

/**
 * Base of the SDK's pages and dialogs: a fragment that can also be shown as a dialog, with a
 * blocking progress indicator and toasts.
 */
public class BaseFragment extends DialogFragment {

    /**
     * One per fragment. Its dialog exists only between setLoading(true) and setLoading(false), so
     * repeated true calls still show a single spinner.
     */
    protected final LoadingView loadingView = new LoadingView();

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            ToastUtils.show(context, message);
        }
    }

    public void showToastRes(int stringId) {
        // getString needs the fragment to be attached, so the check comes before the lookup and
        // not only inside showToast.
        if (getContext() != null) {
            showToast(getString(stringId));
        }
    }

    public void showProgress(boolean show) {
        loadingView.setLoading(show);
    }

    /**
     * When shown as a dialog, only the dialog closes; when embedded, the whole activity finishes.
     * The state-loss variant avoids a throw after onSaveInstanceState.
     */
    public void dismissDialog() {
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the spinner before the view goes, so a request still running cannot leave a
        // dialog over a destroyed page.
        loadingView.setLoading(false);
        super.onDestroyView();
    }

    /**
     * A modal spinner over the host activity, shown while a request runs.
     */
    public class LoadingView {
        private ProgressDialog dialog;

        public void setLoading(boolean loading) {
            if (loading) {
                // Creates no second dialog while one is up, and none once the activity is gone or
                // finishing. Back cannot cancel it, so only setLoading(false) removes it.
                if (dialog == null && getActivity() != null && !getActivity().isFinishing()) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } else if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    public void finish() {
        dismissDialog();
    }

    public void showToast(int stringId) {
        showToastRes(stringId);
    }

    public void setLoading(boolean loading) {
        showProgress(loading);
    }

    public void showErrorToast(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * A server's refusal shows its message; other errors show nothing.
     */
    public void handleError(Throwable error) {
        if (error instanceof com.meituan.epassport.base.network.errorhandling.ServerException) {
            showToast(((com.meituan.epassport.base.network.errorhandling.ServerException) error).getErrorMessage());
        }
    }
}
