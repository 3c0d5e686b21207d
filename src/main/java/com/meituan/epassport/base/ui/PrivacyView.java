/*
 * Shows a consent checkbox next to a sentence of clickable privacy links, and reports through
 * StateSource whether the user may go on. The links come from the theme, with an alternate set
 * when pageName is 1, or later from setDynamicPrivacyText; each rebuild turns the map into one
 * spannable text. The state is enabled when the view is hidden because there are no links, or when
 * the box is checked. Each check change or new map pushes the current state to the single
 * registered listener.
 */
package com.meituan.epassport.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.staterx.EnableState;
import com.meituan.epassport.base.staterx.StateListener;
import com.meituan.epassport.base.staterx.StateSource;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.utils.ActivityUtils;

import java.util.Map;

/**
 * 隐私声明
 */
public class PrivacyView extends LinearLayout implements StateSource {

    /**
     * Stays -1 for views built in code and is 0 when the XML lacks the attribute; only 1 selects
     * the alternate links, separator and colour.
     */
    private int pageName = -1;
    private StateListener stateListener;
    private CheckBox checkBox;
    private TextView checkText;
    private TextView errorMessage;
    /**
     * Maps each link text to its click action; the map's iteration order sets the order of the
     * links.
     */
    private Map<String, OnClickListener> privacyTexts;

    public PrivacyView(Context context) {
        super(context);
        initView(context, null);
    }

    public PrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PrivacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, EpassportResIds.styleable.PrivacyView);
            pageName = typedArray.getInt(EpassportResIds.styleable.PrivacyView_ep_pageName, 0);
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(EpassportResIds.layout.epassport_privacy_view, this);
        checkBox = (CheckBox) findViewById(EpassportResIds.id.cb_privacy_check);
        checkText = (TextView) findViewById(EpassportResIds.id.tv_privacy_check_text);
        errorMessage = (TextView) findViewById(EpassportResIds.id.tv_privacy_error_msg);

        checkBox.setBackgroundResource(ThemeColors.getPrivacyCheckBoxBackgroundRes());
        checkBox.setOnCheckedChangeListener(this::onCheckChanged);
        // pageName为1时使用另一套隐私协议配置
        privacyTexts = pageName == 1
                ? ThemeColors.getAlternatePrivacyLinks() : ThemeColors.getPrivacyLinks();
        refreshPrivacyText();
    }

    private void onCheckChanged(CompoundButton view, boolean checked) {
        errorMessage.setVisibility(checked ? GONE : VISIBLE);
        StateListener listener = this.stateListener;
        if (listener != null) {
            listener.onStateChanged(getState());
        }
    }

    private void refreshPrivacyText() {
        // With no links the whole view is hidden, and getState then reports enabled whatever the
        // checkbox holds.
        if (privacyTexts == null || privacyTexts.size() <= 0) {
            setVisibility(GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int count = 0;
            for (Map.Entry<String, OnClickListener> entry : privacyTexts.entrySet()) {
                // count is the entry's 1-based position and is raised before the skip check. So
                // the prefix is added only when the first entry has text and a listener, and the
                // separator test compares against the full map size.
                count++;
                final String text = entry.getKey();
                final OnClickListener listener = entry.getValue();
                if (TextUtils.isEmpty(text) || listener == null) {
                    continue;
                }
                if (count == 1) {
                    builder.append("我已阅读并同意 ");
                }
                int start = builder.length();
                builder.append(text);
                // Example with two entries and a one-character separator: the text is the prefix,
                // the first link, the separator, then the second link, with nothing after the
                // last.
                if (count != privacyTexts.size()) {
                    builder.append(pageName == 1
                            ? ThemeColors.getAlternatePrivacySeparator() : ThemeColors.getPrivacySeparator());
                }
                // When a separator was appended, the span ends one character short so it leaves
                // out the separator's last character; for the last entry it runs to the end.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // getContext() is cast to Activity, so the view needs an Activity context;
                        // clicks are dropped while that activity is invalid.
                        if (ActivityUtils.isActivityInvalid((Activity) getContext())){
                            return;
                        }
                        listener.onClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(pageName == 1 ? ThemeColors.getAlternatePrivacyLinkColor()
                                : ThemeColors.getPrivacyLinkColor());
                    }
                }, start, count != privacyTexts.size() ? builder.length() - 1 : builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setVisibility(VISIBLE);
            if (privacyTexts.toString().length() > 0) {
                checkText.setVisibility(VISIBLE);
                checkText.setMovementMethod(LinkMovementMethod.getInstance());
                checkText.setText(builder);
            }
        }
    }

    public void setDynamicPrivacyText(Map<String, OnClickListener> privacyTexts) {
        // New links can hide or show the view, which changes getState, so the listener is told
        // after the rebuild.
        this.privacyTexts = privacyTexts;
        refreshPrivacyText();
        StateListener listener = this.stateListener;
        if (listener != null) {
            listener.onStateChanged(getState());
        }
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public EnableState getState() {
        // A hidden view has nothing to accept, so the state is enabled regardless of the checkbox.
        if (getVisibility() == GONE){
            return EnableState.ENABLED;
        }
        return checkBox.isChecked() ? EnableState.ENABLED : EnableState.DISABLED;
    }

    @Override
    public void setStateListener(StateListener listener) {
        // The new listener gets the current state at once, so it must not be null.
        this.stateListener = listener;
        listener.onStateChanged(getState());
    }
}
