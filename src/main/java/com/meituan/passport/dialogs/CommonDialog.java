/*
 * Shows a confirmation dialog with a message, an optional title and image, and cancel and continue
 * buttons, all configured from the fragment's argument Bundle. onCreate picks the theme,
 * onCreateView inflates the layout and attaches the back-key listener, and onViewCreated reads the
 * arguments into fields and then binds them to the views. Each button runs its optional click
 * listener and then dismisses the dialog.
 */
package com.meituan.passport.dialogs;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.passport.AppResources;
import com.meituan.passport.listener.BackKeyListener;
import com.meituan.passport.utils.LoginTypeHelper;
import com.meituan.passport.utils.Utils;
import com.sankuai.common.utils.ColorUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonDialog extends DialogFragment {

    /**
     * Filled from the argument Bundle in onViewCreated; with no arguments the text fields stay
     * null, and imageRes, expect and small keep their defaults of 0 and false.
     */
    private String message;
    private String cancelText;
    private String continueText;
    private int   imageRes;
    private String title;
    private int    expect;
    private boolean      small;
    private android.view.View.OnClickListener cancelListener;
    private android.view.View.OnClickListener continueListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login type 3 gets the operator-login theme and every other type the default passport
        // dialog theme; setStyle must run here, before the dialog is created, or it has no effect.
        if (LoginTypeHelper.getLoginType() == 3) {
            setStyle(STYLE_NORMAL, AppResources.style.OperatorLoginDialogTheme);
        } else {
            setStyle(STYLE_NORMAL, AppResources.style.PassportDialogFragment);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // fall back to adding the dialog through a transaction of its own
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back-key listener can only be attached when a dialog exists, because getDialog()
        // returns null otherwise.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new BackKeyListener(this));
        }
        View view = inflater.inflate(AppResources.layout.passport_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // A present key mapped to null still sets message to null, while a missing key leaves
            // the field unchanged.
            if (args.containsKey("message")) {
                message = args.getString("message");
            }

            // Both branches give the default continue label when no text is supplied, since
            // Bundle.getString with a default also returns the default for a key mapped to null.
            if (args.containsKey("continueButtonText")) {
                continueText = args.getString("continueButtonText", getString(AppResources.string.passport_continue));
            } else {
                continueText = getString(AppResources.string.passport_continue);
            }

            if (args.containsKey("cancelButtonText")) {
                cancelText = args.getString("cancelButtonText", getString(AppResources.string.passport_cancel));
            } else {
                cancelText = getString(AppResources.string.passport_cancel);
            }

            // A non-int value under this key makes getInt fall back to -1, and an absent key
            // leaves imageRes at 0; both values hide the image further down.
            if (args.containsKey("imageRes")) {
                imageRes = args.getInt("imageRes", -1);
            }

            if (args.containsKey("title")) {
                title = args.getString("title", null);
            }
            // These keys are read on every call, so absent keys reset small to false and expect to
            // 0.
            small = args.getBoolean("Small", false);
            expect = args.getInt("Expect", 0);
        }

        // In small mode the warning background gets Utils.dp2px of 50 as left and right padding
        // and of 105 as top and bottom padding.
        if (small) {
            v.findViewById(AppResources.id.passport_warning_bg).setPadding(Utils.dp2px(getContext(), 50.0f), Utils.dp2px(getContext(), 105.0f), Utils.dp2px(getContext(), 50.0f), Utils.dp2px(getContext(), 105.0f));
        }

        TextView textView = (TextView) v.findViewById(AppResources.id.passport_warning_message);
        textView.setText(message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setBreakStrategy exists only from API 23.
            textView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }

        TextView cancel = (TextView) v.findViewById(AppResources.id.passport_warning_cancel);
        cancel.setText(cancelText);
        String cancelContentDescription = cancelText;
        // cancelText is null only when there were no arguments, and then the content description
        // keeps whatever the layout sets; otherwise it is the label followed by the
        // passport_accessibility_button string.
        if (cancelContentDescription != null) {
            cancel.setContentDescription(cancelContentDescription + getString(AppResources.string.passport_accessibility_button));
        }

        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        TextView agree = (TextView) v.findViewById(AppResources.id.passport_warning_agree);
        // Expect.CANCEL and Expect.CONTINUE both recolor the continue button with the parsed
        // #999999, with Color.BLACK passed as the fallback; any other value, including the default
        // 0, keeps the color from the layout.
        switch (expect) {
            case Expect.CANCEL:
                agree.setTextColor(ColorUtils.parseColor("#999999", Color.BLACK));
                break;
            case Expect.CONTINUE:
                agree.setTextColor(ColorUtils.parseColor("#999999", Color.BLACK));
                break;
            default:
                break;
        }
        agree.setText(continueText);
        String continueContentDescription = continueText;
        if (continueContentDescription != null) {
            agree.setContentDescription(continueContentDescription + getString(AppResources.string.passport_accessibility_button));
        }
        agree.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked(v);
            }
        });

        ImageView imageView = (ImageView) v.findViewById(AppResources.id.passport_warning_image);
        // -1 comes from a non-int imageRes argument and 0 from an absent one or from having no
        // arguments; either one hides the image instead of setting that value as a resource id.
        if (imageRes == -1 || imageRes == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
        }

        TextView titleView = (TextView) v.findViewById(AppResources.id.passport_warning_title);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or blank title
        // hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Any listener runs first; dismiss() runs whether or not a listener was set.
     */
    private void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Same order as cancel: the listener runs first, then dismiss().
     */
    private void onContinueClicked(View view) {
        if (continueListener != null) {
            continueListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Source-retained annotation holding the int values the Expect argument understands;
     * onViewCreated compares expect against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Expect {
        int CANCEL = 1;
        int CONTINUE = 2;
    }
}
