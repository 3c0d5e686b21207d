package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.base.widgets.EPassportFormEditText;

/**
 * A form row of the customer-recovery pages: the SDK's form field that can also show an error
 * state and report when its field gains or loses focus.
 */
public class CustomerFormEditText extends EPassportFormEditText {

    private static final int ERROR_COLOR = 0xFFFF4A4A;

    public CustomerFormEditText(Context context) {
        this(context, null);
    }

    public CustomerFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In the error state the field's text turns red.
     */
    public void setErrorViewState(boolean error) {
        getEditText().setTextColor(error ? ERROR_COLOR : getLabelTextView().getCurrentTextColor());
    }

    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener listener) {
        getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(hasFocus);
            }
        });
    }

    public interface OnEditTextFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }
}
