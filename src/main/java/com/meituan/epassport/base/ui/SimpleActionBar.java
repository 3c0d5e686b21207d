/*
 * Applies theme colours to the action bar right after the parent has inflated its layout and read
 * its attributes. It also offers a back button that finishes the hosting FragmentActivity. The
 * right-text colour only takes effect when the XML set ep_bar_right_visible, because the parent
 * reads that flag before this runs.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.utils.EditTextUtils;

public class SimpleActionBar extends PassportActionBar {

    public SimpleActionBar(Context context) {
        super(context);
        applyTheme();
    }

    public SimpleActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public SimpleActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    private void applyTheme() {
        setBarBackground(ThemeColors.getActionBarBackgroundColor());
        setTitleColor(ThemeColors.getTitleColor());
        setRightTextColor(ThemeColors.getActionBarRightTextColor());
    }

    public void initBackButton() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), ThemeColors.getBackIconRes());
        // Falls back to the built-in back drawable when the themed one resolves to null.
        setLeftIcon(drawable == null ? ContextCompat.getDrawable(getContext(), EpassportResIds.drawable.epassport_back) : drawable);
        setLeftClickListener(SimpleActionBar::onBackClick);
    }

    /**
     * Static, since it needs only the clicked view: it finds the FragmentActivity from that view
     * and finishes it, and does nothing when none is found.
     */
    private static void onBackClick(View view) {
        FragmentActivity activity = EditTextUtils.getFragmentActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * applyDefaultStyle, showBackButton and bindBackAction all just run initBackButton.
     */
    public void applyDefaultStyle() {
        initBackButton();
    }

    public void showBackButton() {
        initBackButton();
    }

    public void bindBackAction() {
        initBackButton();
    }
}
