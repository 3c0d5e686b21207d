package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * One label of a LabelsView: its text, and the text color and background that override the
 * view's defaults (no color, 0, or a null background keeps the default).
 */
public class LabelItem {
    private final String text;
    private final int textColor;
    private final Drawable background;

    public LabelItem() {
        this(null, 0, null);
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
