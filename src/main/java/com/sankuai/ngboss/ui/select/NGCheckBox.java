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
}
