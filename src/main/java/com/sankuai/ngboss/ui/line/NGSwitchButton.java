package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch of a form row; bindings set its state with setSwitch.
 */
public class NGSwitchButton extends Switch {

    public NGSwitchButton(Context context) {
        super(context);
    }

    public NGSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSwitch(NGSwitchButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
