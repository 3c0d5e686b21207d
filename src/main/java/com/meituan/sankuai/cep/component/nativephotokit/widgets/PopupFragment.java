/*
 * Provides a DialogFragment that pops up as a dimmed, transparent-backed window placed and sized
 * from its arguments ("x", "y", "width", "height", "gravity", "animation", "popup"). A dismiss
 * listener is taken in onAttach from the parent fragment, target fragment or activity. It is told
 * of dismissal through onDismiss when a dialog exists, or directly by dismissPopup when the
 * fragment is embedded without one. Embedded dismissal removes the fragment, pops the back stack
 * for a named popup, and walks up to a parent PopupFragment.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.sankuai.cep.component.nativephotokit.R;

/**
 * Dialog fragment shown as a popup window, positioned and sized from its arguments.
 */
public class PopupFragment extends DialogFragment {
    /**
     * From the "popup" argument; when non-empty, dismissing without a dialog also pops the back
     * stack.
     */
    protected String popupName;
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Optional; the first implementer among parent fragment, target fragment and activity is
        // used, else none.
        if (getParentFragment() instanceof DismissListener) {
            this.dismissListener = (DismissListener) getParentFragment();
        } else if (getTargetFragment() instanceof DismissListener) {
            this.dismissListener = (DismissListener) getTargetFragment();
        } else if (activity instanceof DismissListener) {
            this.dismissListener = (DismissListener) activity;
        }
    }

    /**
     * Dialog dismissal notifies the listener here; dismissPopup() notifies it only without a dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            popupName = getArguments().getString("popup");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is configured before cancel behavior is set, so tapping outside or back
        // closes the popup.
        setupWindow(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getShowsDialog() && usesHorizontalPadding()) {
            // Horizontal padding of 8dp, applied in code.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            // At density 3.0 this pads 24 px on each side.
            view.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Without a dialog, the listener is notified before the fragment is removed, while it is still attached. A null
     * fragment manager means the fragment is no longer attached, so nothing runs, not even the
     * callback.
     */
    public void dismissPopup() {
        // Check if already dismissed.
        if (getFragmentManager() == null) {
            return;
        }

        if (dismissListener != null && getDialog() == null) {
            dismissListener.onDismissed();
        }

        // With a dialog, dismiss() ends in onDismiss, which notifies the listener, so it is not
        // notified twice.
        if (getDialog() != null) {
            dismiss();
        } else {
            if (!TextUtils.isEmpty(popupName)) {
                getFragmentManager().popBackStack();
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            // Dismissing an embedded popup also dismisses a parent popup, repeating up the chain.
            if (getParentFragment() instanceof PopupFragment) {
                ((PopupFragment) getParentFragment()).dismissPopup();
            }
        }
    }

    public void setupWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // Uses the "animation" style when given, else the default push-from-top style.
        window.setWindowAnimations(getArguments() != null && getArguments().containsKey("animation")
                ? getArguments().getInt("animation")
                : R.style.review_push_top);
        // Transparent window background
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams params = window.getAttributes();
        // Bundle.getInt yields 0 for a missing key, so x and y default to 0 either way.
        params.x = getArguments() == null ? 0 : getArguments().getInt("x");
        params.y = getArguments() != null ? getArguments().getInt("y") : 0;
        // Height of the host activity's decor view; 0 if it has not been laid out yet.
        int maxHeight = getActivity().getWindow().getDecorView().getHeight();
        params.width = (getArguments() != null && getArguments().containsKey("width"))
                ? getArguments().getInt("width")
                : ViewGroup.LayoutParams.MATCH_PARENT;
        // Without a "height" argument, a 2000 px decor with y 300 gives min(1700, 1200) = 1200 px,
        // and with y 1000 gives 1000 px, so the popup stays within the decor.
        params.height = (getArguments() != null && getArguments().containsKey("height"))
                ? getArguments().getInt("height")
                : Math.min(maxHeight - params.y, (int) (maxHeight * 0.6));
        // Defaults to top-start, so x and y act as offsets from the top-left corner.
        params.gravity = (getArguments() == null || !getArguments().containsKey("gravity"))
                ? Gravity.START | Gravity.TOP
                : getArguments().getInt("gravity");
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims whatever lies behind the popup to 60 percent.
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    /**
     * Subclasses return true to get 8dp horizontal padding, which applies only when getShowsDialog() also
     * returns true.
     */
    protected boolean usesHorizontalPadding() {
        // Default: no padding.
        return false;
    }
}
