package com.sankuai.ngboss.ui.select;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * The kit's check box.
 */
public class NGCheckBox extends AppCompatCheckBox {
    public NGCheckBox(Context context) {
        super(context);
    }

    public NGCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With true the box flips on its own taps; with false it takes no taps, and the row it sits in
     * sets it.
     */
    public void setCheckModel(boolean selfToggle) {
        setClickable(selfToggle);
    }
}
