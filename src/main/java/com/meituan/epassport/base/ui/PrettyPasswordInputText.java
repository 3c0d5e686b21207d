/*
 * Variant of the password field with its own eye icons. It masks text with a transformation method
 * instead of changing the input type, so the keyboard type is left as it is. The parent
 * constructor calls updateInputType, so this override already runs during construction and starts
 * the field masked.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.meituan.epassport.base.EpassportResIds;

/**
 * 美化样式的密码输入框，带清空按钮和密码眼睛显隐控制
 */
public class PrettyPasswordInputText extends PasswordInputText {

    public PrettyPasswordInputText(Context context) {
        super(context);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        // Checked means visible: the open-eye icon with plain text; unchecked shows the closed eye
        // with dots.
        this.checked = checked;
        int drawId = this.checked ? EpassportResIds.drawable.epassport_pretty_open_eye_icon : EpassportResIds.drawable.epassport_pretty_close_eye_icon;
        Drawable showIcon = getResources().getDrawable(drawId);
        setToggleDrawable(showIcon);
        updateInputType(checked);
    }

    @Override
    protected void updateInputType(boolean checked) {
        if (checked) {
            // HideReturnsTransformationMethod shows the characters; PasswordTransformationMethod
            // replaces them with dots.
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // 切换显隐后把光标移到文本末尾
        Editable editable = getText();
        if (!TextUtils.isEmpty(editable)) {
            Selection.setSelection(editable, editable.length());
        }
    }
}
