package com.sankuai.ngboss.ui.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The keypad panel under the account book's amount field.
 */
public class CalculatorView extends LinearLayout {
    public CalculatorView(Context context) {
        super(context);
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
