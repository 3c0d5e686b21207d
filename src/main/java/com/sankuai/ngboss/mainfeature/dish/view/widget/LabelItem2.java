package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.graphics.drawable.Drawable;

/**
 * A LabelItem whose text is read as its label.
 */
public class LabelItem2 extends LabelItem {

    public LabelItem2(String text, int textColor, Drawable background) {
        super(text, textColor, background);
    }

    public String getLabel() {
        return getText();
    }
}
