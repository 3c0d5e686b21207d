package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A radio button that stands alone: a tap on a checked button unchecks it again.
 */
public class SingleRadioButton extends AppCompatRadioButton {
    public SingleRadioButton(Context context) {
        super(context);
    }

    public SingleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
