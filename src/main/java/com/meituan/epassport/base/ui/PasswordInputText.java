/*
 * Password field that switches between masked and visible text when its right-side icon is tapped,
 * reusing the clearable parent's right-icon click hook. Checked means visible: setChecked swaps
 * the eye icon and the input type together, and each switch moves the caret to the end of the
 * text.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meituan.epassport.base.EpassportResIds;

/**
 * 密码输入框，带清空按钮和密码眼睛显隐控制
 */
public class PasswordInputText extends InputClearText implements Checkable {

    protected boolean checked;

    public PasswordInputText(Context context) {
        super(context);
        setupEditorActionListener();
    }

    public PasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEditorActionListener();
    }

    public PasswordInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupEditorActionListener();
    }

    private void onRightIconClick(View view) {
        toggle();
    }

    /**
     * Runs in each constructor, and checked starts false, so the field begins masked. Only the
     * input type is applied here; the eye icon is first set by setChecked. When a subclass
     * overrides updateInputType, that override is the one called, even during construction.
     */
    private void setupEditorActionListener() {
        setOnRightCompoundDrawableListen(this::onRightIconClick);
        // Init checked status as default value
        updateInputType(isChecked());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int drawId = checked ? EpassportResIds.drawable.epassport_account_ic_show_password : EpassportResIds.drawable.epassport_account_ic_hide_password;
        Drawable showIcon = getResources().getDrawable(drawId);
        setToggleDrawable(showIcon);
        updateInputType(checked);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    protected void updateInputType(boolean checked) {
        if (checked) {
            // Adding the visible-password variation shows the characters; leaving it out masks
            // them again.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // 切换显隐后把光标移到文本末尾
        Editable editable = getText();
        // Empty text has no caret position to move, so the selection is only set when there is
        // text.
        if (!TextUtils.isEmpty(editable)) {
            Selection.setSelection(editable, editable.length());
        }
    }
}
