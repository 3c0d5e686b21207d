/*
 * Builds a toolbar from its own inflated layout instead of the toolbar's built-in title. The
 * layout holds a left text view used for an icon and clicks, a title text view, a right text view
 * and a divider line. Constructors inflate the layout and then apply the XML attributes once.
 * Later setters change colours, the icon and click handling, and return this toolbar so calls can
 * be chained. Title calls on the toolbar go to the inner title view, and right-text colouring
 * depends on a flag that only the XML attributes can turn on.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;

/**
 * 自定义标题栏
 */
public class PassportActionBar extends Toolbar {

    private TextView titleText;
    private TextView leftText;
    private TextView rightText;
    /**
     * Read only from the ep_bar_right_visible attribute and false by default; while false,
     * setRightTextColor does nothing, so a bar built in code never takes a right-text colour.
     */
    protected boolean rightVisible;
    private View dividerLine;

    public PassportActionBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public PassportActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public PassportActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // With this toolbar as root, the layout is attached to it and the root is returned, so the
        // lookups below find the inflated children.
        Toolbar owner = (Toolbar) inflate(getContext(), EpassportResIds.layout.epassport_toolbar, this);
        leftText = (TextView) owner.findViewById(EpassportResIds.id.toolbar_left);
        titleText = (TextView) owner.findViewById(EpassportResIds.id.toolbar_title);
        rightText = (TextView) owner.findViewById(EpassportResIds.id.toolbar_right);
        dividerLine = owner.findViewById(EpassportResIds.id.toolbar_divider_line);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Bars built in code have no attributes: title and right text stay as the layout defines
        // them, and rightVisible stays false.
        if (attrs == null){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, EpassportResIds.styleable.PassportActionBar);
        String title = typedArray.getString(EpassportResIds.styleable.PassportActionBar_ep_bar_title_text);
        String rightString = typedArray.getString(EpassportResIds.styleable.PassportActionBar_ep_bar_right_text);
        // Both sizes default to 15 and end up in sp, because the one-argument setTextSize uses sp
        // and the right text passes the unit explicitly.
        final float titleSize = typedArray.getFloat(EpassportResIds.styleable.PassportActionBar_ep_bar_title_size, 15);
        final float rightTextSize = typedArray.getFloat(EpassportResIds.styleable.PassportActionBar_ep_bar_right_size,15);
        rightVisible = typedArray.getBoolean(EpassportResIds.styleable.PassportActionBar_ep_bar_right_visible, false);
        final boolean dividerLineVisible = typedArray.getBoolean(EpassportResIds.styleable.PassportActionBar_ep_bar_divider_line_visible,true);
        // All three texts start with the same colour resource; setTitleColor and setRightTextColor
        // can replace it afterwards.
        leftText.setTextColor(ContextCompat.getColor(getContext(), EpassportResIds.color.epassport_login_tab_normal));
        titleText.setText(title);
        titleText.setTextSize(titleSize);
        titleText.setTextColor(ContextCompat.getColor(getContext(), EpassportResIds.color.epassport_login_tab_normal));
        rightText.setText(rightString);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        rightText.setTextColor(ContextCompat.getColor(getContext(), EpassportResIds.color.epassport_login_tab_normal));
        // The divider is visible unless the attribute says otherwise; GONE also removes the space
        // it takes.
        dividerLine.setVisibility(dividerLineVisible ? VISIBLE : GONE);
        typedArray.recycle();
    }

    /**
     * The toolbar's title methods are overridden so existing setTitle and getTitle callers work on
     * the inner title view.
     */
    @Override
    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleText.getText();
    }

    public Toolbar setBarBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public Toolbar setLeftIcon(Drawable drawable) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /**
     * Does nothing unless the XML enabled the right text; see rightVisible.
     */
    public Toolbar setRightTextColor(int color) {
        if (!rightVisible) {
            return this;
        }
        rightText.setTextColor(color);
        return this;
    }

    public Toolbar setTitleColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    public Toolbar setLeftClickListener(OnClickListener listener) {
        if (leftText != null) {
            leftText.setOnClickListener(listener);
        }
        return this;
    }

}
