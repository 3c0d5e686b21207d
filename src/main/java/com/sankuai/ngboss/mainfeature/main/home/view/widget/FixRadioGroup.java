package com.sankuai.ngboss.mainfeature.main.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The radio group of the home cards' category switches (channels, dish categories), one row of
 * choices of which one is checked.
 */
public class FixRadioGroup extends RadioGroup {

    public FixRadioGroup(Context context) {
        super(context);
    }

    public FixRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
