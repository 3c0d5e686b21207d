package com.sankuai.ngboss.ui.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sankuai.ngboss.widgets.databinding.NgCalculatorViewBinding;

/**
 * The keypad panel under the account book's amount field; it shows its layout
 * (ng_calculator_view) with itself bound to it.
 */
public class CalculatorView extends LinearLayout {
    public CalculatorView(Context context) {
        this(context, null);
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NgCalculatorViewBinding.inflate(LayoutInflater.from(context), this, true).setCalculatorView(this);
    }
}
