package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.graphics.drawable.Drawable;

/**
 * The same label as LabelItem, under the name the combo and menu screens use.
 */
public class LabelItem2 extends LabelItem {
    public LabelItem2(String text, int textColor, Drawable background) {
        super(text, textColor, background);
    }
}
