package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * One label of a LabelsView: its text, text colour and background. A colour of 0 or a null
 * background leaves the view's defaults.
 */
public class LabelItem {
    private String text;
    private int textColor;
    private Drawable background;

    public LabelItem() {
    }

    public LabelItem(String text, int textColor, Drawable background) {
        this.text = text;
        this.textColor = textColor;
        this.background = background;
    }

    public String getText() {
        return text;
    }

    public Drawable getBackground() {
        return background;
    }

    public ColorStateList getTextColor() {
        return textColor == 0 ? null : ColorStateList.valueOf(textColor);
    }
}
