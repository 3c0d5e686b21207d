/*
 * Base for bottom-sheet dialogs. Subclasses supply the content view, which slides up into a
 * container over a fading background and slides back down before the dialog is dismissed.
 * onCreateDialog builds a dialog whose cancel() is redirected, so back presses and other cancels
 * go through dismissWithAnimation instead of closing at once, and taps on the background do the
 * same. The dismissing flag, shared between dismissWithAnimation and finishDismiss, stops repeated
 * dismiss requests from restarting an exit animation that is already running.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meituan.passport.AppResources;
import com.meituan.passport.utils.LoginTypeHelper;
import com.sankuai.common.utils.ColorUtils;

public abstract class SlideUpDialogFragment extends DialogFragment {
    private ViewGroup contentContainer;
    private View      contentView;
    /**
     * True from the start of the exit animation until finishDismiss runs.
     */
    private boolean   dismissing = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login type 3 selects the operator-login theme and anything else the default passport
        // theme; getTheme() then passes the chosen style to the dialog built in createDialog.
        if (LoginTypeHelper.getLoginType() == 3) {
            setStyle(STYLE_NORMAL, AppResources.style.OperatorLoginDialogTheme);
        } else {
            setStyle(STYLE_NORMAL, AppResources.style.PassportDialogFragment);
        }
    }

    private void onDismissed(DialogInterface dialog) {
        dismissWithAnimation();
    }

    /**
     * The listener passed here is never null, so DismissAwareDialog.cancel never falls through to
     * Dialog.cancel, and the dialog stays open until the exit animation ends and finishDismiss
     * runs.
     */
    public DismissAwareDialog createDialog(Bundle savedInstanceState) {

        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed(dialog);
            }
        };

        DismissAwareDialog dialog = new DismissAwareDialog(getContext(), getTheme(), dismissListener);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The subclass content is added before the enter animation starts, so it slides in with
        // the container; contentView and contentContainer must be set here before
        // startEnterAnimation or dismissWithAnimation use them.
        contentView = inflater.inflate(AppResources.layout.passport_fragment_dialog_bottom, container, false);
        contentContainer = (ViewGroup) contentView.findViewById(AppResources.id.passport_more_other_layout);
        contentContainer.addView(createContentView(inflater, contentContainer));
        startEnterAnimation();
        return contentView;
    }

    /**
     * Subclasses may override this to change the background color that onViewCreated applies to
     * the root view; ColorUtils.parseColor is given Color.WHITE as the fallback.
     */
    protected int getOverlayColor() {
        return ColorUtils.parseColor("#66000000", Color.WHITE);
    }

    protected void startEnterAnimation() {
        // slide the content up from below while fading in the overlay
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        // The Y offset runs from 1 to 0 times the container's own height, so the container starts
        // a full height below its resting place; fill-after keeps the final position once the 200
        // ms run ends.
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        contentContainer.startAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        contentView.findViewById(AppResources.id.passport_more_other_bg).startAnimation(alphaAnimation);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        contentView.setBackgroundColor(getOverlayColor());
        // A tap on the background runs the onOverlayClick hook first and then starts the animated
        // dismiss.
        v.findViewById(AppResources.id.passport_more_other_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOverlayClick();
                dismissWithAnimation();
            }
        });
    }

    /**
     * Calls DialogFragment.dismiss directly, skipping the animation, and clears the flag so that a
     * later dismiss request can animate again.
     */
    protected void finishDismiss() {
        super.dismiss();
        dismissing = false;
    }

    public void dismissWithAnimation() {
        // onBeforeDismiss runs on every request, even one that is then ignored because an exit
        // animation is already running.
        onBeforeDismiss();
        if (dismissing) {
            return;
        }
        dismissing = true;
        // slide the content down; the dialog is dismissed once the animation ends
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        contentContainer.startAnimation(animation);
        // onAnimationEnd is what performs the real dismissal; without this listener the dialog
        // would stay open with its content slid out of view.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The background fades from opaque to transparent over the same 200 ms as the slide.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        contentView.findViewById(AppResources.id.passport_more_other_bg).startAnimation(alphaAnimation);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            // fall back to adding the dialog through a transaction of its own
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup contentContainer);

    /**
     * Empty hooks for subclasses: onBeforeDismiss runs at the start of every dismissWithAnimation
     * call, and onOverlayClick runs before the animated dismiss that a background tap triggers.
     */
    protected void onBeforeDismiss() {

    }

    protected void onOverlayClick() {

    }

    /**
     * Dialog whose cancel() reports to the given listener instead of cancelling; it falls back to
     * the normal cancel only when the listener is null.
     */
    private static class DismissAwareDialog extends Dialog {

        private OnDismissListener dismissListener;

        DismissAwareDialog(Context context, int themeResId, OnDismissListener dismissListener) {
            super(context, themeResId);
            this.dismissListener = dismissListener;
        }

        // route cancel through the listener so the exit animation can run first
        @Override
        public void cancel() {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            } else {
                super.cancel();
            }
        }
    }
}
