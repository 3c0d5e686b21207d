/*
 * Fills in the clear action of the base input field: a tap in the clear band empties the text with
 * setText(null), but only when there is text. The constructors pass straight through to the base
 * class.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class InputClearText extends BasicInputText {
    public InputClearText(Context context) {
        super(context);
    }

    public InputClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputClearText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void clearContent() {
        if (!TextUtils.isEmpty(getText())) {
            setText(null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupEditorActionListener();
    }

    private void setupEditorActionListener() {
    }
}
